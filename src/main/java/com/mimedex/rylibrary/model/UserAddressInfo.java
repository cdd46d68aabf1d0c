package com.mimedex.rylibrary.model;

/**
 * The user's default address.
 */
public class UserAddressInfo {
    private String address;

    public String getAddress() {
        return address;
    }
}
