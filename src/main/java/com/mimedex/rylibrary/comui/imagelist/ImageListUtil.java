/*
 * Opens ShowImagesActivity to show pictures full size through two entry points that fill the same
 * intent keys differently. showBigImages passes Parcelable ImageUrlGetter items and a start
 * position. showBigImagesWithStringList parses a JSON string into ImageJson and passes a plain
 * string list with no position.
 */
package com.mimedex.rylibrary.comui.imagelist;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 类描述: 图片列表工具类（可展示大图）
 *
 */
public class ImageListUtil {
    //申明参数
    public static final String SHOW_IMAGES_DATAS_TYPES = "show_images_datas_types";
    public static final String SHOW_IMAGES_SELECT_POSTION = "show_images_select_postion";
    public static final String IMAGE_URLS = "image_urls";

    /**
     * 展示大图
     *
     * @param context     context
     * @param imgUrls     imageUrl集合
     * @param currentPosi 当前点击位置
     */
    public static <T extends ImageUrlGetter> void showBigImages(Context context, ArrayList<T> imgUrls, int currentPosi) {
        Intent intent = new Intent(context, ShowImagesActivity.class);
        // Each entry point puts a different value under this key, matching the differently typed
        // list it stores under IMAGE_URLS.
        intent.putExtra(SHOW_IMAGES_DATAS_TYPES, 1233);
        intent.putExtra(SHOW_IMAGES_SELECT_POSTION, currentPosi);
        intent.putParcelableArrayListExtra(IMAGE_URLS, imgUrls);
        context.startActivity(intent);
    }

    /**
     * 多图展示
     *
     * @param context  context 上下文
     * @param jsonList 以String类型的json接收 ，可添加头像
     */
    public static void showBigImagesWithStringList(Context context, String jsonList) {
        if (!TextUtils.isEmpty(jsonList)) {
            // Null or empty input is skipped before parsing; a JSON literal null makes fromJson
            // return null, which the next check catches.
            ImageJson json = new Gson().fromJson(jsonList, ImageJson.class);
            if (json != null) {
                // A page may send only the file path, with no picture list.
                String[] imgUrls = json.imgList == null ? new String[0] : json.imgList.split(",");
                // String.split drops trailing empty strings, so "b.jpg,c.jpg," gives two entries;
                // with filePath "a.jpg" the list becomes a.jpg, b.jpg, c.jpg.
                ArrayList<String> list = new ArrayList<>(imgUrls.length);
                if (!TextUtils.isEmpty(json.filePath)) list.add(json.filePath);   //展示头像
                for (String imgUrl : imgUrls) {   //展示图片
                    list.add(imgUrl);
                }
                Intent intent = new Intent(context, ShowImagesActivity.class);
                intent.putExtra(SHOW_IMAGES_DATAS_TYPES, 321);
                intent.putStringArrayListExtra(IMAGE_URLS, list);
                context.startActivity(intent);
            }
        }
    }

}
