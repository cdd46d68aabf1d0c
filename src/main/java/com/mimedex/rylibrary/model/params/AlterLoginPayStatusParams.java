package com.mimedex.rylibrary.model.params;

/**
 * Password change: the old and new login password, or the old and new pay password (MD5).
 */
public class AlterLoginPayStatusParams {
    private String oldLoginPass;
    private String loginPass;
    private String oldPayPassword;
    private String payPassword;

    public void setOldLoginPass(String oldLoginPass) {
        this.oldLoginPass = oldLoginPass;
    }

    public void setLoginPass(String loginPass) {
        this.loginPass = loginPass;
    }

    public void setOldPayPassword(String oldPayPassword) {
        this.oldPayPassword = oldPayPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }
}
