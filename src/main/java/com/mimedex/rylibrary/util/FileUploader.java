/*
 * Uploads files to cloud storage through one UploadManager built in the private constructor.
 * upLoad runs two blocking puts, the video and then its cover image, on a new thread. It delivers
 * one VideoUploadInfo on the main thread, where the UploadCallback gets onComplete or onFail.
 * upLoadAsync passes a single file to the manager's asynchronous put. The holder class creates the
 * only instance on the first getInstance call, under the JVM's class-initialization lock.
 */
package com.mimedex.rylibrary.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.mimedex.rylibrary.api.ApiManger;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FileUploader {
    private UploadManager uploadManager;
    final String TAG=FileUploader.class.getSimpleName();
    /**
     * Both upload methods write this field, but their anonymous callbacks read the method
     * parameter of the same name, so each call reports to the callback passed to that call.
     */
    UploadCallback uploadCallback;
    private FileUploader() {
        // Files over 512 KB go up in 256 KB chunks, with a 10 s connect timeout and a 60 s
        // response timeout.
        // Uploads go to the backend host setting's "qiniu" path, over http.
        Configuration config = new Configuration.Builder().
                zone(new FixedZone(new String[]{ApiManger.getHostUrl().replaceFirst("^https?://", "") + "qiniu"})).
                chunkSize(256*1024).  //分片上传时 每片的大小
                putThreshhold(512*1024).  //启用分片上传 阀值
                connectTimeout(10). //链接超时
                responseTimeout(60). //服务器响应超时
                build();
        uploadManager =new UploadManager(config);
    }

    public static FileUploader getInstance() {
        return InstanceHolder.fileUploader;
    }

    private static class InstanceHolder {
        public static FileUploader fileUploader = new FileUploader();
    }

    /**
     * Succeeds only when both puts return OK and both responses carry a "key"; videoId names the
     * locally saved thumbnail.
     */
    public void upLoad(final String userUuid, final String videoId, final String coverPath, final String videoPath, String baseUrl, final String token, UploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
        final VideoUploadInfo videoUploadInfo=new VideoUploadInfo();
        videoUploadInfo.videoPath=videoPath;
        Observable.create(new Observable.OnSubscribe<VideoUploadInfo>() {
            @Override
            public void call(Subscriber<? super VideoUploadInfo> subscriber) {
                // Object keys are the user id, then the current millis, then an extension: "u1" at
                // 1000 ms gives "u11000.mp4". The cover key takes a later clock reading, so its
                // number can differ.
                ResponseInfo videoResponseInfo = uploadManager.syncPut(new File(videoPath), userUuid + System.currentTimeMillis() + ".mp4", token, null);
                String videoThuibPath;
                // With no cover given, a thumbnail is built from the video, with 480 and 800 as
                // the size arguments, and saved as videoId.jpg.
                if (TextUtils.isEmpty(coverPath)) {
                    Bitmap bitmap = ImageUtil.createVideoThumbnail(videoPath, 480, 800);
                    //图片需要是一个本地的存在的图片路径 所以在上传之前 要先保存下来 作为上传需要的 本地封面图片路径
                    FileUtil.saveBitmapFile(bitmap, videoId + ".jpg");
                    videoThuibPath = FileUtil.getImagePath(videoId + ".jpg");
                }else {
                    videoThuibPath=coverPath;
                }

                // The cover is uploaded even when the video put failed; success is judged only
                // after both puts.
                ResponseInfo videoCoverResponseInfo = uploadManager.syncPut(new File(videoThuibPath), userUuid + System.currentTimeMillis() + ".jpg", token, null);

                if (videoResponseInfo.isOK() && videoCoverResponseInfo.isOK()) {
                    // If either response lacks "key", the info is still emitted, marked
                    // RESULT_FAIL.
                    try {
                        videoUploadInfo.videoQiniuUrl = videoResponseInfo.response.getString("key");
                        videoUploadInfo.videoThumbQiniuUrl = videoCoverResponseInfo.response.getString("key");
                        videoUploadInfo.resultCode=VideoUploadInfo.RESULT_OK;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        videoUploadInfo.resultCode=VideoUploadInfo.RESULT_FAIL;
                    }
                    videoUploadInfo.videoThumbPath=videoThuibPath;
                    subscriber.onNext(videoUploadInfo);
                } else {
                    videoUploadInfo.resultCode=VideoUploadInfo.RESULT_FAIL;
                    subscriber.onNext(videoUploadInfo);
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VideoUploadInfo>() {
                    @Override
                    public void onCompleted() {

                    }
                    // An exception during upload (e.g. no cover could be made) fails the upload.
                    @Override
                    public void onError(Throwable e) {
                        LogX.e(TAG, "onError", e);
                        if (uploadCallback != null) uploadCallback.onFail("上传失败 请重试");
                    }
                    // Only RESULT_OK reaches onComplete; RESULT_FAIL gets a fixed retry message,
                    // and nothing is reported when the callback is null.
                    @Override
                    public void onNext(VideoUploadInfo videoUploadInfo) {
                        if (uploadCallback != null) {
                            if (videoUploadInfo.resultCode == VideoUploadInfo.RESULT_OK) {
                                uploadCallback.onComplete(videoUploadInfo);
                            } else{
                                uploadCallback.onFail("上传失败 请重试");
                            }
                        }
                    }
                });
    }

    /**
     * 上传视频
     *
     * @param videoId  视频标识，用作本地封面图片文件名
     * @param baseUrl  配置的基础路径
     * @param videoPath     视频的本地路径
     * @param uploadCallback
     */
    public void upLoad(final String userUuid, final String videoId, final String videoPath, String baseUrl, final String token, UploadCallback uploadCallback) {
    // The empty cover path makes upLoad build the cover from the video.
    upLoad(userUuid,videoId,"",videoPath,baseUrl,token,uploadCallback);
    }

    /**
     * fileKey names the stored object, and the result arrives later through UpCompletionHandler.
     * The callback is told only of failure, with the library's error text; a successful put is
     * only logged.
     */
    public void upLoadAsync(String path, String token, String fileKey, UploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
        uploadManager.put(path, fileKey, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    LogX.i(TAG, "Upload Success");
                } else {
                    LogX.i(TAG, "Upload Fail");
                    if (uploadCallback != null)
                        uploadCallback.onFail(info.error);
                }
                LogX.i(TAG, key + ",\r\n " + info + ",\r\n " + res);
            }
        }, null);

    }
    /**
     * onComplete receives the filled VideoUploadInfo; onFail receives a message for display.
     */
    public  interface UploadCallback {
        void onComplete(VideoUploadInfo videoUploadInfo);

        void onFail(String errorMessage);
    }
    /**
     * Result of upLoad: the local video and cover paths plus the returned storage keys in the two
     * *QiniuUrl fields. resultCode stays 0 until it is set to RESULT_OK or RESULT_FAIL.
     */
    public static class VideoUploadInfo{
        public String videoPath;
        public String videoThumbPath;
        public String videoQiniuUrl,videoThumbQiniuUrl;
        public  int resultCode;
        public static final int RESULT_OK=1;
        public static final int RESULT_FAIL=-1;
    }
}
