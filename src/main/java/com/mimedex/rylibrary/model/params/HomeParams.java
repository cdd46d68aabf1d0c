package com.mimedex.rylibrary.model.params;

/**
 * Home page query: the location and the user's member level.
 */
public class HomeParams {
    private String latitude;
    private String longitude;
    private String memberLevel;

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }
}
