package com.mimedex.rylibrary.model;

/**
 * Qiniu upload token and the base URL of the uploaded files.
 */
public class TokenInfo {
    private String token;
    private String baseUrl;

    public String getToken() {
        return token;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
