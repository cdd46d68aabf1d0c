package com.mimedex.rylibrary.model.uimodel;

public interface IIcon {
    //展示数量类型数据 比如 粉丝数量 会员数量 已订单量
    String displayNumber();

    //说明 数量的类别  比如名称叫着多少  年龄多长  年薪等等
    String displayIconName();

    //展示客乌套餐图片的详情地址
    String displayImageUrl();

    /**
     * True when the icon belongs to a VIP; the view can mark the entry with this.
     */
    boolean isVip();
}
