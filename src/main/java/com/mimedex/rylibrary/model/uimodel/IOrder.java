/*
 * Display contract for one user order: order way, status, image, title lines, package name, prices
 * and time as text or styled CharSequence, plus the ordering user's photo, name, phone, address
 * and a sex icon Drawable.
 */
package com.mimedex.rylibrary.model.uimodel;

import android.graphics.drawable.Drawable;

/**
 * 用户的订单
 */
public interface IOrder {
    String getOrderWay();

    String getOrderStatus();

    String displayImageUrl();


    CharSequence getOrderTitle();

    CharSequence getOrderSubTitle();

    String getOrderMealName();

    CharSequence getOrderUnitPrice();

    String getOrderTime();

    String getOrderNum();

    CharSequence getOrderAllPrice();

    //返回用户图片
    String displayUserImageUrl();

    //用户名
    String displayUserName();

    //获取用户电话号码
    String getUserLinkTel();

    //获取用户地址
    String getUserAddress();

    //用户性别
    Drawable getUserSexDrawable();
}
