/*
 * Holds one account statement line read from the server: title, createTime, consumPrice and
 * payMoth, all kept as strings and read only through getters.
 */
package com.mimedex.rylibrary.model;

/**
 * One line of the account statement.
 */
public class RecordInfo {
    private String title;
    private String createTime;
    private String consumPrice;
    private String payMoth;

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getConsumPrice() {
        return consumPrice;
    }

    public String getPayMoth() {
        return payMoth;
    }
}
