/*
 * Request parameters that name the single video to delete by its videoNum.
 */
package com.mimedex.rylibrary.model.params;

public class VideoDeleteParams {
    private String videoNum;

    public String getVideoNum() {
        return videoNum;
    }

    public void setVideoNum(String videoNum) {
        this.videoNum = videoNum;
    }
}
