/*
 * Display contract for a package item: image address, name, sold price as a styled Spannable,
 * sales count, sold duration and type.
 */
package com.mimedex.rylibrary.model.uimodel;

import android.text.Spannable;

public interface ICombo {
    //展示客乌套餐图片的详情地址
    String displayImageUrl();

    //展示客乌套餐的名称
    String displayName();

    //已售票价
    Spannable displaySoldPrice();

    //已售数量
    String displaySoldNumber();

    //已售时长
    String displaySoldDuration();

    //展示套餐类型
    String displayType();
}
