package com.mimedex.rylibrary.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.functions.Action1;

/**
 * Loads pictures into image views off the main thread, from a URL or a local path.
 */
public class ImageUtil {
    /** The URL each view waits for, so a recycled view only shows its latest picture. */
    private static final Map<ImageView, String> pending = new WeakHashMap<>();

    public static void loadImage(Context context, ImageView imageView, String url, int placeholder) {
        imageView.setImageResource(placeholder);
        load(imageView, url);
    }

    /** The view (a CircleImageView) crops the picture round itself. */
    public static void loadCircleImage(Context context, ImageView imageView, String url) {
        load(imageView, url);
    }

    private static void load(final ImageView imageView, final String url) {
        pending.put(imageView, url);
        if (TextUtils.isEmpty(url)) return;
        Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                if (!url.startsWith("http")) return BitmapFactory.decodeFile(url);
                InputStream in = new URL(url).openStream();
                try {
                    return BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            }
        }).compose(RxUtil.<Bitmap>normalSchedulers()).subscribe(new Action1<Bitmap>() {
            @Override
            public void call(Bitmap bitmap) {
                if (bitmap != null && url.equals(pending.get(imageView))) imageView.setImageBitmap(bitmap);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogX.e("ImageUtil", "load " + url + ": " + throwable);
            }
        });
    }

    /** A w x h frame from the video, or null when none can be read. */
    public static Bitmap createVideoThumbnail(String path, int width, int height) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
        return bitmap == null ? null : ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }
}
