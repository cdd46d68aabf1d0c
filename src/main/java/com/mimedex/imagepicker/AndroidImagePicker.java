/*
 * Keeps one process-wide picker object that pages register listeners on. takePicture creates an
 * empty JPEG file, records its path and the request code, and starts a camera app writing into it.
 * notifyPictureTaken reports that path and code to the capture listeners. notifyImageCropComplete
 * passes a cropped bitmap to the crop listeners. Each takePicture call overwrites the path and
 * code, so a report only ever describes the latest capture.
 */
package com.mimedex.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The picker's shared state: the camera's output file, and the listeners told when a picture is
 * taken (the caller's onActivityResult calls notifyPictureTaken) or cropped (ImageCropActivity).
 */
public class AndroidImagePicker {
    /**
     * Created eagerly, and every getInstance call returns this object, so listeners and the photo
     * path last for the life of the process.
     */
    private static final AndroidImagePicker INSTANCE = new AndroidImagePicker();
    /**
     * These lists keep registration order. The add methods skip a listener that is already present
     * by equals, so a listener added twice is still called once per notification.
     */
    private final List<OnImageCropCompleteListener> mCropListeners = new ArrayList<>();
    private final List<OnPictureTakeCompleteListener> mTakeListeners = new ArrayList<>();
    private int mSelectMode;
    private boolean mShouldShowCamera;
    /**
     * Absolute path of the file from the latest successful takePicture; it stays null until the
     * first success.
     */
    private String mCurrentPhotoPath;
    private int mTakeRequestCode;

    public static AndroidImagePicker getInstance() {
        return INSTANCE;
    }

    public void setSelectMode(int selectMode) {
        mSelectMode = selectMode;
    }

    public void setShouldShowCamera(boolean shouldShowCamera) {
        mShouldShowCamera = shouldShowCamera;
    }

    public void addOnImageCropCompleteListener(OnImageCropCompleteListener l) {
        if (!mCropListeners.contains(l)) mCropListeners.add(l);
    }

    public void removeOnImageCropCompleteListener(OnImageCropCompleteListener l) {
        mCropListeners.remove(l);
    }

    public void addOnPictureTakeCompleteListener(OnPictureTakeCompleteListener l) {
        if (!mTakeListeners.contains(l)) mTakeListeners.add(l);
    }

    public void removeOnPictureTakeCompleteListener(OnPictureTakeCompleteListener l) {
        mTakeListeners.remove(l);
    }

    /**
     * Starts the camera writing into a new file under the app's pictures folder.
     */
    public void takePicture(Activity activity, int requestCode) throws IOException {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when external storage is unavailable, so the app's
        // internal files folder is used instead.
        if (dir == null) dir = activity.getFilesDir();
        // The name depends only on the millisecond. Two calls in the same millisecond pick the
        // same name, and createNewFile then returns false, so the second call throws.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // && binds tighter than ||, so this throws when the folder is missing and cannot be made,
        // or when the file cannot be newly created.
        if (!dir.exists() && !dir.mkdirs() || !file.createNewFile()) {
            throw new IOException("cannot create " + file);
        }
        // The state is recorded only after the file exists, so a failed call leaves the previous
        // path and request code in place.
        mCurrentPhotoPath = file.getAbsolutePath();
        mTakeRequestCode = requestCode;
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, Util.getUriAuthority(), file) : Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Without this grant the camera app could not write through the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    public String getCurrentPhotoPath() {
        return mCurrentPhotoPath;
    }

    public void notifyPictureTaken() {
        // Loops over a copy, so a listener may remove itself during its callback without a
        // ConcurrentModificationException.
        for (OnPictureTakeCompleteListener l : new ArrayList<>(mTakeListeners)) {
            l.onPictureTakeComplete(mCurrentPhotoPath, mTakeRequestCode);
        }
    }

    /**
     * ImageCropActivity calls this with ratio 1 for its square crops.
     */
    public void notifyImageCropComplete(Bitmap bmp, float ratio) {
        for (OnImageCropCompleteListener l : new ArrayList<>(mCropListeners)) {
            l.onImageCropComplete(bmp, ratio);
        }
    }

    public interface OnImageCropCompleteListener {
        void onImageCropComplete(Bitmap bmp, float ratio);
    }

    public interface OnPictureTakeCompleteListener {
        void onPictureTakeComplete(String picturePath, int requestCode);
    }
}
