/*
 * Collects login request fields through setters only: linkTel, loginPass, nickName, userPhoto and
 * userType. Each is a string that stays null until it is set, and none can be read back through
 * this class.
 */
package com.mimedex.rylibrary.model.params;

/**
 * Login with a password or a third-party account.
 */
public class LoginParams {
    private String linkTel;
    private String loginPass;
    private String nickName;
    private String userPhoto;
    private String userType;

    public void setLinkTel(String linkTel) {
        this.linkTel = linkTel;
    }

    public void setLoginPass(String loginPass) {
        this.loginPass = loginPass;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
