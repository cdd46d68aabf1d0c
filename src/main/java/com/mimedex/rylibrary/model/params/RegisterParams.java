/*
 * Collects registration request fields through setters only: loginPass, nickName and userType.
 * Each is a string that stays null until set.
 */
package com.mimedex.rylibrary.model.params;

/**
 * Registration: the password (MD5), nickname and user type.
 */
public class RegisterParams {
    private String loginPass;
    private String nickName;
    private String userType;

    public void setLoginPass(String loginPass) {
        this.loginPass = loginPass;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
