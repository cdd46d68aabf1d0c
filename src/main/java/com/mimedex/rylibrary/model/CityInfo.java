package com.mimedex.rylibrary.model;

/**
 * A city of the city list (table CITY_INFO), and a row of the city picker: itemType 2 is a city
 * that can be picked, 1 a label row such as "搜索结果".
 */
public class CityInfo {
    private int cityId;
    private String cityCode;
    public String cityName;
    private String provinceCode;
    public int itemType = 2;

    public CityInfo() {
    }

    public CityInfo(int cityId, String cityCode, String cityName, String provinceCode) {
        this.cityId = cityId;
        this.cityCode = cityCode;
        this.cityName = cityName;
        this.provinceCode = provinceCode;
    }

    public CityInfo(String name, int itemType) {
        this.cityName = name;
        this.itemType = itemType;
    }

    public String getName() {
        return cityName;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }
}
