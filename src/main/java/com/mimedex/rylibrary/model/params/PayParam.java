/*
 * Plain string holder for a payment request, filled through setters and read back through getters.
 * No value is checked or converted, so null or empty fields pass through exactly as set.
 */
package com.mimedex.rylibrary.model.params;

public class PayParam {
    private String orderType;
    private String payMethod;
    private String orderNum;
    private String payPassword;
    /**
     * Kept as a String, unlike the BigDecimal amounts in WithdrawalsInfo, so any number formatting
     * is left to the caller.
     */
    private String accountBalance;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public String getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }
}
