/*
 * Carries a login password and a pay password as plain strings through setters and getters, with
 * no checking or conversion of either.
 */
package com.mimedex.rylibrary.model.params;

public class SetPasswordParam {
    private String loginPass;
    private String payPassword;

    public String getLoginPass() {
        return loginPass;
    }

    public void setLoginPass(String loginPass) {
        this.loginPass = loginPass;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }


}
