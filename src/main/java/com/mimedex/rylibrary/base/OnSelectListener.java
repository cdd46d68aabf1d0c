/*
 * Callback that receives the model of type T that was selected.
 */
package com.mimedex.rylibrary.base;

/**
 * 监听器
 */
public interface OnSelectListener<T> {
    void onSelect(T model);
}
