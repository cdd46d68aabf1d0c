/*
 * View callback for registration, reporting success with a message string plus TipCommonMvpView
 * hooks.
 */
package com.mimedex.rylibrary.view;

public interface RegisterMvpView extends TipCommonMvpView {

    void registerSuccess(String message);

}
