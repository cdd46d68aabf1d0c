/*
 * Payment screen data: order number, price, goods name and a recharge flag; being Parcelable lets
 * it travel between Android components.
 */
package com.mimedex.rylibrary.model.uimodel;

import android.os.Parcelable;

public interface PayOnlineUIModel extends Parcelable {
    //订单号
    String getOrderNum();

    //订单价格
    String getActualPrice();

    //套餐名称
    String getGoodsName();

    //是否是充值
    boolean isRechargeInfo();
}
