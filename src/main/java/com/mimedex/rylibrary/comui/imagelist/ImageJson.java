/*
 * Holds a picture list parsed by Gson: one optional file path plus a comma-separated string of
 * image URLs.
 */
package com.mimedex.rylibrary.comui.imagelist;

/**
 * 类描述: 多张图片Json(配合ImageListUtil)
 **/

public class ImageJson {
    public String filePath;
    public String imgList;

    @Override
    public String toString() {
        return "ImageJson{" +
                "filePath='" + filePath + '\'' +
                ", imgList='" + imgList + '\'' +
                '}';
    }
}
