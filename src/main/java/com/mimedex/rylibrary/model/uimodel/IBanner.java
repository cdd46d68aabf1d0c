/*
 * Supplies the image address a banner item should display.
 */
package com.mimedex.rylibrary.model.uimodel;

public interface IBanner {
    //替换Banner的图片 展示的图片地址
    String displayUrl();
}
