/*
 * Holds one video or image item and exposes it through the VideoModel interface. Most getters
 * return their stored field unchanged. getUrl, getThumbnail and getMainPhotoUrl instead pass their
 * field through FileUtil.getQiniuImageUrl before returning it. getViewType chooses between image
 * and video purely from whether videoPath is set, so a record with no video path is shown as an
 * image even if videoUrl holds a value.
 */
package com.mimedex.rylibrary.model;

import android.text.TextUtils;

import com.mimedex.rylibrary.model.uimodel.VideoModel;
import com.mimedex.rylibrary.util.FileUtil;

public class VideoInfo implements VideoModel{

    private String createTime;
    private int position;
    private int sortNum;
    private int status;
    private String title;
    private String userNum;
    private String videoId;
    private String videoLength;
    private String videoNum;
    private String videoPath;
    private String adverContent;
    private int adverInfoId;
    private String adverInfoNum;
    private int adverType;
    private int jumpType;
    private String linkTel;
    private String mainPhoto;
    private String mainPhotoUrl;
    private String videoTitle;
    private String videoUrl;
    private String shopNum;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoNum() {
        return videoNum;
    }

    public void setVideoNum(String videoNum) {
        this.videoNum = videoNum;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    /**
     * Returns the raw videoUrl field; getUrl builds its result from videoPath instead.
     */
    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getShopNum() {
        return shopNum;
    }

    public void setShopNum(String shopNum) {
        this.shopNum = shopNum;
    }

    /**
     * Unlike getMainPhoto, this goes through FileUtil.getQiniuImageUrl, so callers get the
     * converted form rather than the raw field.
     */
    public String getMainPhotoUrl() {
        return FileUtil.getQiniuImageUrl(mainPhotoUrl);
    }

    public void setMainPhotoUrl(String mainPhotoUrl) {
        this.mainPhotoUrl = mainPhotoUrl;
    }

    public String getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(String videoLength) {
        this.videoLength = videoLength;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAdverContent() {
        return adverContent;
    }

    public void setAdverContent(String adverContent) {
        this.adverContent = adverContent;
    }

    public int getAdverInfoId() {
        return adverInfoId;
    }

    public void setAdverInfoId(int adverInfoId) {
        this.adverInfoId = adverInfoId;
    }

    public String getAdverInfoNum() {
        return adverInfoNum;
    }

    public void setAdverInfoNum(String adverInfoNum) {
        this.adverInfoNum = adverInfoNum;
    }

    public int getAdverType() {
        return adverType;
    }

    public void setAdverType(int adverType) {
        this.adverType = adverType;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getLinkTel() {
        return linkTel;
    }

    public void setLinkTel(String linkTel) {
        this.linkTel = linkTel;
    }

    public String getMainPhoto() {
        return mainPhoto;
    }

    public void setMainPhoto(String mainPhoto) {
        this.mainPhoto = mainPhoto;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String getTitle() {
        // Returns the title field, which is separate from videoTitle; the interface reads this
        // one.
        return title;
    }

    @Override
    public String getUrl() {
        // Built from videoPath, not videoUrl, through FileUtil.getQiniuImageUrl.
        return FileUtil.getQiniuImageUrl(videoPath);
    }

    @Override
    public String getThumbnail() {
        // Built from mainPhoto; mainPhotoUrl is converted separately by getMainPhotoUrl.
        return FileUtil.getQiniuImageUrl(mainPhoto);
    }

    @Override
    public int getViewType() {
        // A null or empty videoPath gives VIEWTYPE_IMAGE. Any other value gives VIEWTYPE_VEDIO,
        // even a single space.
        return TextUtils.isEmpty(videoPath) ? VIEWTYPE_IMAGE : VIEWTYPE_VEDIO;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserNum() {
        return userNum;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
