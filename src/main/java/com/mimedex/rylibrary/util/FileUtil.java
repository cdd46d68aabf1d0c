/*
 * Builds image folder paths and remote image URLs, and writes bitmaps, byte arrays and a bundled
 * logo into a folder on external storage. The folder constants are fixed when the class loads.
 * Each writer gets its target from getImagePath, which first creates the image folder through the
 * recursive createFilePath. Relative URLs get the host read from ApiManger at load time, while
 * uploaded pictures get a prefix fetched from DbHelper and cached in imageUrl.
 */
package com.mimedex.rylibrary.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.mimedex.rylibrary.api.ApiManger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {
    private static final String SDPATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Built once at class load, so reassigning PATH later does not change IMAGEPATH or CROP_PATH,
     * which keep the first value.
     */
    public static String PATH = SDPATH + "/daowei/";
    public static String IMAGEPATH = PATH + "image/";
    public static String CROP_PATH = PATH + "crop/";
    /**
     * Cache for the uploaded-image prefix; it stays empty until getQiniuImageUrl loads it, and is
     * looked up again on each call while still empty.
     */
    public static String imageUrl = "";
    /** The backend host setting, under which the H5 pages live. */
    private static final String imageHead = ApiManger.getHostUrl();

    /**
     * 获取图片全路径
     */
    public static String getImageUrl(String url) {
        //照片完整路径已处理 直接返回
        if (!TextUtils.isEmpty(url) && !url.startsWith("http://") && !url.startsWith("https://"))
            return String.format("%s%s", imageHead, url);
        else
            return url;
    }

    /**
     * 获取裁剪保存路径
     */
    public static String getCropPath() {
        // Creates the crop folder and any missing parents before returning the path, which ends in
        // "/" so callers can append a file name.
        createFilePath(CROP_PATH);
        return CROP_PATH;
    }

    /**
     * 根据图片名称获取图片路径
     *
     * @param fileName 图片名称
     * @return 返回保存图片路径
     */
    public static String getImagePath(String fileName) {
        StringBuilder sb = new StringBuilder(IMAGEPATH);
        sb.append(fileName);
        createFilePath(IMAGEPATH);
        return sb.toString();
    }

    /**
     * 从七牛云获取用户上传图片
     */
    public static String getQiniuImageUrl(String fileName) {
        // Loaded lazily from the stored item code; with prefix P and fileName "a.jpg" the result
        // is P + "a.jpg", with no separator added.
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = DbHelper.getInstance().getItemCode("QINIU_USER_IMGURL");
        }
        StringBuilder sb = new StringBuilder(imageUrl);
        sb.append(fileName);
        return sb.toString();
    }

    /**
     * 获取h5路径
     */
    public static String getH5Url(String path) {
        // Plain concatenation with no slash added, so the separator must come from the host or
        // from path.
        return imageHead + path;
    }

    /**
     * 创建文件夹
     */
    public static void createFilePath(String path) {
        // Requires a "/" in path, since lastIndexOf would give -1 and substring would throw. For
        // ".../daowei/image/", filepath is ".../daowei/image", the same folder without the slash;
        // each recursion strips one more segment until an existing ancestor is found.
        String filepath = path.substring(0, path.lastIndexOf("/"));
        File file = new File(path);
        File filesPath = new File(filepath);

        if (!filesPath.exists()) {
            // Parents are made first, on the way back out of the recursion, because mkdir creates
            // only one level; its result is ignored.
            createFilePath(filepath);
            file.mkdir();
        } else {
            file.mkdir();
        }
    }

    /**
     * 保存bitmap到本地
     */
    public static File saveBitmapFile(Bitmap bitmap, String fileName) {
        // Recycles bitmap after writing, so callers must not use the bitmap afterwards.
        return saveBitmapFile(bitmap, fileName, true);
    }

    /**
     * Writes the bitmap as JPEG at quality 80, replacing the contents of any file with that name.
     * Failures are only printed and the File is returned either way, so the return value does not
     * show whether the write worked.
     */
    public static File saveBitmapFile(Bitmap bitmap, String fileName, boolean isRecycle) {
        String imagePath = getImagePath(fileName);
        LogX.d("FileUtil", "saveBitmapFile: imagePath ：" + imagePath);
        File file = new File(imagePath);

        if (!file.exists()) {
            try {
                // 在指定的文件夹中创建文件
                boolean isOk = file.createNewFile();
                LogX.d("FileUtil", "saveBitmapFile: createNewFile ：" + isOk);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else {
            LogX.d("FileUtil", "saveBitmapFile: file ：已存在");
        }

        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));

            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);

            bos.flush();

            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs in finally, so bitmap is recycled even when the write failed.
            if (bitmap != null && isRecycle) {
                bitmap.recycle();
            }
        }

        return file;
    }

    /**
     * 从assets 中复制文件到本地文件
     */
    public static void saveSDFile(Context context) {
        String ic_logo = "ic_logo.png";
        String imagePath = getImagePath(ic_logo);
        File file = new File(imagePath);
        // Copies only when the logo is absent or empty, so an empty file left by an earlier failed
        // copy is tried again; try-with-resources closes both streams even on error.
        if (!file.exists() || file.length() == 0) {
            //加载文件，定义个输出流将File；两者用后关闭
            try (InputStream inputStream = context.getApplicationContext().getAssets().open(ic_logo);
                 FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                //定义一个字节数组缓冲区
                byte[] buffer = new byte[10 * 1024];
                // Reads 10 KB at a time; read returns -1 at the end of the asset, and only the
                // byteCount bytes filled each time are written.
                int byteCount = 0;
                //循环放入缓冲区
                while ((byteCount = inputStream.read(buffer)) != -1) {
                    //放入输出中
                    fileOutputStream.write(buffer, 0, byteCount);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Replaces any file of that name in the image folder with exactly these bytes, then reports
     * RESULT_SUCCEED (0) or RESULT_FAIL (-1) through callBack on the calling thread. callBack may
     * be null. Any exception, including one from a null bytes array, is caught and reported as
     * failure.
     */
    public static void createFileWithByte(byte[] bytes, String fileName, FileCallBack callBack) {
        String filePath = FileUtil.getImagePath(fileName);
        File file = new File(filePath);

        FileOutputStream fileOutputStream = null;
        BufferedOutputStream bufferedOutputStream = null;

        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            fileOutputStream = new FileOutputStream(file);
            bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
            bufferedOutputStream.write(bytes);
            bufferedOutputStream.flush();
            if (callBack != null) callBack.FileResult(FileCallBack.RESULT_SUCCEED);
        } catch (Exception e) {
            e.printStackTrace();
            if (callBack != null) callBack.FileResult(FileCallBack.RESULT_FAIL);
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public interface FileCallBack {
        int RESULT_FAIL = -1;
        int RESULT_SUCCEED = 0;

        void FileResult(int result);
    }

}
