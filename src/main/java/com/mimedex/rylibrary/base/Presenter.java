/*
 * Presenter contract with paired attachView and detachView calls for its view V.
 */
package com.mimedex.rylibrary.base;

public interface Presenter<V> {
    void attachView(V mvpView);
    void detachView();
}
