// Stand-in for ShareSDK's (cn.sharesdk) WeChat platform name, a sign-in service not rebuilt here.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
