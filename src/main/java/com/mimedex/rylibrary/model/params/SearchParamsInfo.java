/*
 * Collects search request fields through setters, on top of the page number inherited from
 * PageParamsBase: shopName, latitude and longitude as strings, and the filters memberLevel, age,
 * typeNum, userSex, type and shopType. Fields left unset stay null.
 */
package com.mimedex.rylibrary.model.params;

/**
 * Shop and technician search: name, filters, sort type and location.
 */
public class SearchParamsInfo extends PageParamsBase {
    private String shopName;
    private String latitude;
    private String longitude;
    private String memberLevel;
    private String age;
    private String typeNum;
    private String userSex;
    private String type;
    private String shopType;

    /**
     * shopName is the only field with a getter; the other fields can be set but not read back
     * through this class.
     */
    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setTypeNum(String typeNum) {
        this.typeNum = typeNum;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }
}
