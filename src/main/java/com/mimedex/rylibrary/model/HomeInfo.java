/*
 * Home screen payload grouping five lists: banners, technician categories, meal packages,
 * technicians and shops. The getters return the stored list objects, and shopInfos is exposed as
 * getMerchantInfos.
 */
package com.mimedex.rylibrary.model;

import java.util.List;

/**
 * 首页数据类
 */
public class HomeInfo {

    public List<AdverInfo> adverInfos;//广告
    public List<TypeInfo> typeInfos;//技师类型分类
    public List<MealInfo> mealInfos;//套餐信息
    /**
     * technicians and shopInfos share the MerchantInfo type; only the field name tells them apart.
     */
    public List<MerchantInfo> technicians;//大师列表
    public List<MerchantInfo> shopInfos;//店铺列表

    public List<AdverInfo> getAdverInfos() {
        return adverInfos;
    }

    public List<TypeInfo> getTypeInfos() {
        return typeInfos;
    }

    public List<MealInfo> getMealInfos() {
        return mealInfos;
    }

    public List<MerchantInfo> getTechnicians() {
        return technicians;
    }

    public List<MerchantInfo> getMerchantInfos() {
        return shopInfos;
    }
}
