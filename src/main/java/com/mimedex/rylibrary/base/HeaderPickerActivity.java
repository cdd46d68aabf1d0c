/*
 * Abstract activity base that lets a subclass pick an image from a gallery grid or from the camera
 * through a bottom popup, with optional cropping. Subclasses call initSelectImageHeaderPopView
 * (cropping) or initSelectImgeFilePopView (no cropping) before showSelectPopView, because the
 * popup and the shared AndroidImagePicker are set up there. Gallery picks return through
 * onActivityResult with SELECT_PHOTO_REQUEST_CODE, and camera shots return with request code 1431.
 * Results reach subclasses through saveUserHeaderImage (cropped bitmap plus saved file) or through
 * selectImageFile (a Uri, or null on cancel).
 */
package com.mimedex.rylibrary.base;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import com.mimedex.imagepicker.AndroidImagePicker;
import com.mimedex.imagepicker.Util;
import com.mimedex.imagepicker.permissions.PermissionsManager;
import com.mimedex.imagepicker.permissions.PermissionsResultAction;
import com.mimedex.imagepicker.ui.ImageCropActivity;
import com.mimedex.imagepicker.ui.ImagesGridActivity;
import com.mimedex.rylibrary.util.FileUtil;
import com.mimedex.rylibrary.util.LogX;
import com.mimedex.rylibrary.view.widget.RYSelectPopWindow;

import java.io.File;
import java.io.IOException;

public abstract class HeaderPickerActivity extends ComBaseActivity implements RYSelectPopWindow.OnSelectListener,
        AndroidImagePicker.OnImageCropCompleteListener, AndroidImagePicker.OnPictureTakeCompleteListener, PopupWindow.OnDismissListener {
    public static final int SELECT_PHOTO_REQUEST_CODE = 0x62;
    /**
     * These three are requested together, and the camera opens only once PermissionsManager
     * reports them granted.
     */
    private static final String[] PERMISSION = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    protected RYSelectPopWindow mRYSelectPopWindow;
    protected AndroidImagePicker androidImagePicker;

    /**
     * When true, the grid is told to crop and camera shots go to ImageCropActivity. When false,
     * closing the popup without a pick reports a null Uri.
     */
    protected boolean isCrop = true;  //默认裁剪

    public boolean isCrop() {
        return isCrop;
    }

    public void setCrop(boolean crop) {
        isCrop = crop;
    }

    /**
     * 这个方法也是作为弹出选择框的默认方法
     */
    protected void initSelectImageHeaderPopView() {
        // The picker is a shared instance, so the listeners added below stay on it until onDestroy
        // removes them.
        androidImagePicker = AndroidImagePicker.getInstance();
        mRYSelectPopWindow = new RYSelectPopWindow(mContext, this);
        mRYSelectPopWindow.setOnSelectListener(this);
        mRYSelectPopWindow.setOnDismissListener(this);
        initImagePickerListener();
    }

    /**
     * Turns cropping off and then builds the same popup. isCrop stays false afterwards unless
     * setCrop changes it.
     */
    protected void initSelectImgeFilePopView(){
        isCrop = false;
        initSelectImageHeaderPopView();
    }


    /**
     * 初始化图片选择事件
     */
    private void initImagePickerListener() {
        androidImagePicker.setSelectMode(0);
        // The grid shows no camera cell, so camera capture only goes through takePicClick.
        androidImagePicker.setShouldShowCamera(false);
        androidImagePicker.addOnImageCropCompleteListener(this);
        androidImagePicker.addOnPictureTakeCompleteListener(this);
    }

    protected boolean isSelect = false;   // 是否选择了图片,针对是否crop 取消或者切换图片时调用 , 在子类当中可用
    @Override
    public void onSelectClick() {
        Intent intent = new Intent();
        intent.setClass(mContext, ImagesGridActivity.class);
        intent.putExtra("isCrop",isCrop);
        startActivityForResult(intent, SELECT_PHOTO_REQUEST_CODE);
        // Set before the dismiss below so that onDismiss does not treat this as a cancel.
        isSelect = true;
        mRYSelectPopWindow.dismiss();
    }


    /**
     * Android 6.0 之后需要动态申请的权限--处理权限申请结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarded to PermissionsManager, which resolves the PermissionsResultAction passed in
        // takePicClick.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    public void takePicClick() {

        // 检查是否获得6.0新出的相机及存储权限，否则弹出下面提示框
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionsManager.getInstance()
                    .requestPermissionsIfNecessaryForResult(this, PERMISSION, new PermissionsResultAction() {
                        @Override
                        public void onGranted() {
                            startCamera();
                        }

                        @Override
                        public void onDenied(String permission) {
                            showToast("请求相机权限被拒绝");
                        }
                    });
        } else {
            startCamera();
        }
    }

    private void startCamera() {
        try {
            isSelect = true;
            // 1431 is the request code that onActivityResult matches to recognise the camera
            // result.
            androidImagePicker.takePicture(HeaderPickerActivity.this, 1431);
        } catch (IOException e) {
            e.printStackTrace();
            // No picture can be taken: the dismiss below reports a cancel.
            isSelect = false;
            showToast("拍照失败");
        }
        // The popup is dismissed even if takePicture throws.
        mRYSelectPopWindow.dismiss();
    }

    @Override
    public void onImageCropComplete(Bitmap bmp, float ratio) {
        // Every crop is saved under the same file name, head.jpg. The bitmap is kept: it is
        // passed on below and shared with the picker's other listeners.
        File file = FileUtil.saveBitmapFile(bmp, "head.jpg", false);
        saveUserHeaderImage(bmp, file);
    }

    /**
     * 针对图片选择框时使用
     */
    protected   void saveUserHeaderImage(Bitmap bmp, File file){}

    /**
     * 针对图片其他选择框是使用
     * @param uri  只选图片文件，不进入剪裁
     */
    protected   void selectImageFile(Uri uri){
        // Clearing isSelect lets a later dismiss without a pick count as a cancel. An override
        // that skips super leaves the flag set.
        isSelect = false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes other than OK and CANCELED are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_PHOTO_REQUEST_CODE:
                    // A missing or empty path turns into a null Uri through uriFormFilePath, the
                    // same value a cancel gives.
                    String path = "";
                    if (data != null) {
                        path = data.getStringExtra("selected_pic");
                    }

                    selectImageFile(uriFormFilePath(path));
                    break;
                case 1431:
                    // If the picker holds no photo path, nothing is delivered to the subclass for
                    // this shot.
                    if (!TextUtils.isEmpty(androidImagePicker.getCurrentPhotoPath())) {
                        //不处理图片，会在调用处处理
                        LogX.d(TAG, " path :" + androidImagePicker.getCurrentPhotoPath());
                        androidImagePicker.notifyPictureTaken();
                    } else {
                        LogX.d(TAG, "didn't save to your path");
                    }

                    break;

                default:
                    break;
            }

        }else if(resultCode == RESULT_CANCELED){
            // This runs for any request code, including ones this class did not start.
            selectImageFile(null);
        }

    }

    protected void showSelectPopView(View view) {
        // This throws a NullPointerException if neither init method has run, since the popup is
        // still null.
        mRYSelectPopWindow.showFromBottom(view);
    }

    @Override
    public void onPictureTakeComplete(String picturePath,int requestCode) {
        // With cropping on, the photo goes to ImageCropActivity by path under key_pic_path.
        // Otherwise its Uri goes straight to selectImageFile.
        if(isCrop){
            Intent intent = new Intent();
            intent.setClass(mContext, ImageCropActivity.class);
            intent.putExtra("key_pic_path", picturePath);
            startActivity(intent);

        }else{
            selectImageFile(uriFormFilePath(picturePath));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the shared picker would still hold this destroyed activity as a listener.
        removeOnImageListener();
    }

    /**
     * 移除图片选择监听
     */
    private void removeOnImageListener() {
        // The picker is null when no init method ran, and then there is nothing to remove.
        if (androidImagePicker != null) {
            androidImagePicker.removeOnImageCropCompleteListener(HeaderPickerActivity.this);
            androidImagePicker.removeOnPictureTakeCompleteListener(this);
        }
    }


    /**
     * A null or empty path returns null without touching the file system.
     */
    private Uri uriFormFilePath(String picturePath){
        Uri uri  = null;
        if (!TextUtils.isEmpty(picturePath)) {
            File pictureFile = new File(picturePath);
            // On API 23 and up, a content Uri comes from FileProvider under
            // Util.getUriAuthority(); earlier versions get a plain file Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                uri = FileProvider.getUriForFile(mContext, Util.getUriAuthority(), pictureFile);
            } else {
                uri = Uri.fromFile(pictureFile);
            }
        }
        return uri;
    }

    @Override
    public void onDismiss() {
        mRYSelectPopWindow.onDismiss();
        // With cropping off, closing the popup without choosing grid or camera reports
        // selectImageFile(null). With cropping on, a bare dismiss reports nothing.
        if(!isSelect && !isCrop){
            selectImageFile(null);
        }
    }

}
