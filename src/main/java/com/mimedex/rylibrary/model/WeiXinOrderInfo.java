/*
 * Holds the WeChat prepay order values read from the server: prepay_id, nonce_str, timestamp, sign
 * and partnerid, exposed through getters only, with no setters.
 */
package com.mimedex.rylibrary.model;

/**
 * WeChat Pay prepay order, as the WeChat SDK's PayReq takes it.
 */
public class WeiXinOrderInfo {
    private String prepay_id;
    private String nonce_str;
    private String timestamp;
    private String sign;
    private String partnerid;

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getPartnerid() {
        return partnerid;
    }
}
