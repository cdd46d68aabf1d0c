package com.mimedex.rylibrary.model;

/**
 * The user's account centre: the balance.
 */
public class UserAccountInfo {
    private double accountBalance;

    public double getAccountBalance() {
        return accountBalance;
    }
}
