// Stand-in for ShareSDK's (cn.sharesdk) QQ platform name, a sign-in service not rebuilt here.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
