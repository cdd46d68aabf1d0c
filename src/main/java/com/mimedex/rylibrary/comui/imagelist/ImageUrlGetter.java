package com.mimedex.rylibrary.comui.imagelist;

import android.os.Parcelable;

/**
 * 图片路径获取
 */
public interface ImageUrlGetter extends Parcelable {

	/**
	 * 图片路径
	 */
	public String getImageUrl();

}
