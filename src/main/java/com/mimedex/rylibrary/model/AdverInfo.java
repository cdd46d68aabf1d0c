/*
 * Home carousel banner record held in public fields. As a banner it exposes only its image,
 * turning the stored mainPhoto key into a full address through FileUtil. toString prints every
 * field.
 */
package com.mimedex.rylibrary.model;

import com.mimedex.rylibrary.model.uimodel.IBanner;
import com.mimedex.rylibrary.util.FileUtil;

/**
 * 首页轮播图
 */

public class AdverInfo implements IBanner{

    public int adverInfoId;
    public String adverInfoNum;
    public int jumpType;
    public String mainPhoto;
    public String linkTel;
    public String sortNum;
    public String createTime;
    public String shopNum;
    public String title;
    public String userNum;
    public String city;
    public String area;
    public int position;

    @Override
    public String displayUrl() {
        // mainPhoto is passed unchanged to FileUtil.getQiniuImageUrl, which builds the displayed
        // address; any null handling is left to that helper.
        return FileUtil.getQiniuImageUrl(mainPhoto);
    }

    @Override
    public String toString() {
        return "AdverInfo{" +
                "adverInfoId=" + adverInfoId +
                ", adverInfoNum='" + adverInfoNum + '\'' +
                ", shopNum='" + shopNum + '\'' +
                ", jumpType=" + jumpType +
                ", title='" + title + '\'' +
                ", linkTel='" + linkTel + '\'' +
                ", mainPhoto='" + mainPhoto + '\'' +
                ", sortNum='" + sortNum + '\'' +
                ", userNum='" + userNum + '\'' +
                ", createTime='" + createTime + '\'' +
                ", city='" + city + '\'' +
                ", area='" + area + '\'' +
                ", position=" + position +
                '}';
    }
}
