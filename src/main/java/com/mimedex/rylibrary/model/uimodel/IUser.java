/*
 * Current-user contract covering member status and level, sex icon, qualification number, phone,
 * card binding, whether pay and login passwords are set, photo, expiry time, nickname and labels.
 * getUserSexResource returns a drawable resource id, as its @DrawableRes annotation marks.
 */
package com.mimedex.rylibrary.model.uimodel;

import android.support.annotation.DrawableRes;

import com.mimedex.rylibrary.view.widget.flowlayout.LabelItem;

import java.util.List;

public interface IUser {

    //判断会员和普通用户
    boolean isMember();

    //获取用户性别图标
    @DrawableRes
    int getUserSexResource();

    //获取用户的专业资质
    String getProfessionalNum();

    //获取用户电话号码
    String getUserPhone();

    //查看用户是否绑定结算卡
    boolean isBindCard();

    //查看用户是否设置支付密码
    boolean hasPayPass();

    //查看用户是否设置登录密码
    boolean hasLoginPass();

    //获取用户的头像
    String displayUserPhotoUrl();

    //到期时间
    String getEndTime();

    //等级名字
    CharSequence getMemberLevelName();

    int getMemberLevel();

    //获取用户的昵称
    String getNickName();

    List<LabelItem> getLables();
}
