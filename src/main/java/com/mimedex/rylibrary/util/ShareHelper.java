/*
 * Collects share content through chainable setters and passes it to one OnekeyShare object when
 * showShare runs. showShare fills in the title, text, links, site fields and the local logo image,
 * then opens the share UI. Fields start with a default title and text and empty links. A callback
 * given to setCallback reaches the share object at once and is cleared by removeCallback.
 */
package com.mimedex.rylibrary.util;

import android.content.Context;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import java.io.File;

import javax.inject.Inject;

public class ShareHelper {

    private String shareTitle = "91到位-理疗服务上门及直约平台";
    private String shareText = "和我一起免费赚钱！享受高品质足疗、推拿、SPA、桑拿...服务，上门、预约一样都不能少。";
    private String wxShareUrl = "";
    private String qzoneTitleUrl = "";
    private String qzoneSiteName = "91到位-理疗服务上门及直约平台";
    private String qzoneSiteUrl = "";
    private String qzoneComment = "";

    PlatformActionListener callback;
    /**
     * One share object per helper, reused by every showShare call, so a platform set once stays
     * set even when a later call passes null.
     */
    OnekeyShare oks = new OnekeyShare();

    @Inject
    public ShareHelper() {
    }

    public ShareHelper setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
        return this;
    }

    public ShareHelper setShareText(String shareText) {
        this.shareText = shareText;
        return this;
    }

    public ShareHelper setWxShareUrl(String wxShareUrl) {
        this.wxShareUrl = wxShareUrl;
        return this;
    }

    public ShareHelper setQzoneTitleUrl(String qzoneTitleUrl) {
        this.qzoneTitleUrl = qzoneTitleUrl;
        return this;
    }

    public ShareHelper setQzoneSiteName(String qzoneSiteName) {
        this.qzoneSiteName = qzoneSiteName;
        return this;
    }

    public ShareHelper setQzoneSiteUrl(String qzoneSiteUrl) {
        this.qzoneSiteUrl = qzoneSiteUrl;
        return this;
    }

    public ShareHelper setQzoneComment(String qzoneComment) {
        this.qzoneComment = qzoneComment;
        return this;
    }

    public ShareHelper setCallback(PlatformActionListener callback) {
        this.callback = callback;
        // Forwarded at once, so it applies to every later showShare on this helper until
        // removeCallback.
        oks.setCallback(callback);
        return this;
    }

    public void showShare(Context context, String platform) {
        //指定分享的平台，如果为空，还是会调用九宫格的平台列表界面
        if (platform != null) {
            oks.setPlatform(platform);
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，印象笔记、邮箱、信息、微信、人人网和QQ空间使用
        oks.setTitle(shareTitle);
        // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
        oks.setTitleUrl(qzoneTitleUrl);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(shareText);
        // imagePath是图片的本地路径，Linked-In以外的平台都支持此参数
        String imagePath = FileUtil.getImagePath("ic_logo.png");
        File file = new File(imagePath);
        // The image is attached only if the logo is already in the image folder. Otherwise the
        // logo is copied from assets so a later call finds it, and this call sets no image path.
        if (file.exists()) {
            oks.setImagePath(imagePath);
        } else {
            FileUtil.saveSDFile(context);
        }

        /******************************以下非必须******************************/
        // url在微信、微博，Facebook等平台中使用
        //分享app时此url表示app下载地址
        oks.setUrl(wxShareUrl);
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment(qzoneComment);
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(qzoneSiteName);
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl(qzoneSiteUrl);
        // 启动分享GUI
        oks.show(context);
    }

    public void removeCallback() {
        callback = null;
        oks.removeCallbak();
    }
}
