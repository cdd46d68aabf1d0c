// Stand-in for ShareSDK's (cn.sharesdk) platform account store, a sign-in service not rebuilt here:
// it holds the account the stand-in authorisation reports.
package cn.sharesdk.framework;

public class PlatformDb {
    String userId;
    String userName;
    String userIcon;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }
}
