/*
 * Collects the user's area for a request: userNum plus province, city and area as strings, set
 * through setters only and null until set.
 */
package com.mimedex.rylibrary.model.params;

/**
 * The area where the user is.
 */
public class UserAreaidParams {
    private String userNum;
    private String province;
    private String city;
    private String area;

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
