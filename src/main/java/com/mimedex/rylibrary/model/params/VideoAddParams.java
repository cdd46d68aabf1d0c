/*
 * Collects a shop video request: shopNum, the videoUrl and mainPhotoUrl references, videoLength
 * and videoTitle. All are strings set through setters only.
 */
package com.mimedex.rylibrary.model.params;

/**
 * A shop video: the uploaded video and cover keys, its length and title.
 */
public class VideoAddParams {
    private String shopNum;
    private String mainPhotoUrl;
    /**
     * Kept as a string, so the length is passed on in whatever form the caller sets, with no
     * conversion here.
     */
    private String videoLength;
    private String videoTitle;
    private String videoUrl;

    public void setShopNum(String shopNum) {
        this.shopNum = shopNum;
    }

    public void setMainPhotoUrl(String mainPhotoUrl) {
        this.mainPhotoUrl = mainPhotoUrl;
    }

    public void setVideoLength(String videoLength) {
        this.videoLength = videoLength;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
