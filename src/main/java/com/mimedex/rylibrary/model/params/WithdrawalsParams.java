/*
 * Collects a withdrawal request: userNum, the money amount as a string and payPassword, set
 * through setters only and null until set.
 */
package com.mimedex.rylibrary.model.params;

/**
 * Withdrawal: the amount and the pay password (MD5).
 */
public class WithdrawalsParams {
    private String userNum;
    private String money;
    private String payPassword;

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }
}
