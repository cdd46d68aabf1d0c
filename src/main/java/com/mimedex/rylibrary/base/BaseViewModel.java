/*
 * Parcelable item contract that carries a selection flag and a related model of type T.
 */
package com.mimedex.rylibrary.base;

import android.os.Parcelable;

public interface BaseViewModel<T> extends Parcelable {
    boolean isSelected();
    void setSelected(boolean isSelected);
    T relatedModel();
}
