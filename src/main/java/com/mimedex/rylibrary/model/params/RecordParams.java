/*
 * Request parameters that add a consumption type and a user type, both kept as strings, to those
 * inherited from PageParamsBase.
 */
package com.mimedex.rylibrary.model.params;

public class RecordParams extends PageParamsBase {
    private String consumType;
    private String userType;

    public String getConsumType() {
        return consumType;
    }

    public void setConsumType(String consumType) {
        this.consumType = consumType;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
