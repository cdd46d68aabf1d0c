package com.mimedex.rylibrary.model.uimodel;

/**
 * getViewType is meant to be compared with VIEWTYPE_IMAGE or VIEWTYPE_VEDIO.
 */
public interface VideoModel {
    int VIEWTYPE_IMAGE = 1;// 你可以定义其他种类 比如网页类型等等
    int VIEWTYPE_VEDIO = 2;// 你可以定义其他种类 比如网页类型等等

    /**
     * 主图
     */
    String getThumbnail();

    /**
     * 视频时长或者文字描述信息
     */
    String getTitle();

    /**
     * 视频路径
     */
    String getUrl();

    //返回item 类型
    int getViewType();
}
