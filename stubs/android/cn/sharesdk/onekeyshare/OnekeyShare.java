// Stand-in for ShareSDK's (cn.sharesdk) one-key share panel, a share service not rebuilt here:
// show() displays nothing and shares nothing; the share fields are taken and dropped.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {
    private PlatformActionListener mCallback;

    public void setCallback(PlatformActionListener callback) {
        mCallback = callback;
    }

    public void removeCallbak() {
        mCallback = null;
    }

    public void setPlatform(String platform) {
    }

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
    }

    public void setImagePath(String imagePath) {
    }

    public void setUrl(String url) {
    }

    public void setComment(String comment) {
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void show(Context context) {
    }
}
