/*
 * Lets the user name a video and pick one file of at most 15 seconds, then hands the name, file
 * path, cover image path and duration back to the caller as the activity result. Tapping the video
 * area starts the pick: on Android 6.0 and later it first asks MPermission for storage access, and
 * the granted handler opens the system content picker. onActivityResult checks the picked file,
 * stores its path and duration in fields, and saves a thumbnail as the cover. The add button only
 * returns a result once both the name and a video path are set.
 */
package com.mimedex.rylibrary.comui.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mimedex.imagepicker.permission.MPermission;
import com.mimedex.imagepicker.permission.annotation.OnMPermissionDenied;
import com.mimedex.imagepicker.permission.annotation.OnMPermissionGranted;
import com.mimedex.imagepicker.permission.annotation.OnMPermissionNeverAskAgain;
import com.mimedex.rylibrary.R;
import com.mimedex.rylibrary.base.ComBaseActivity;
import com.mimedex.rylibrary.util.FileUtil;
import com.mimedex.rylibrary.util.ImageUtil;
import com.mimedex.rylibrary.util.LogX;
import com.mimedex.rylibrary.util.VideoUtil;
import com.mimedex.rylibrary.view.widget.Topbar;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class VideoAddActivity extends ComBaseActivity implements View.OnClickListener {

    private Topbar topbar;
    private EditText editVideoName;
    private TextView tvSelectTip;
    private ImageView imageVideo;
    private RelativeLayout rlVideo;
    private FrameLayout flVideoImage;
    private Button btnAdd;

    /**
     * Tags the storage permission request; the granted, denied and never-ask-again handlers below
     * carry the same code, which keeps them separate from the picker's code.
     */
    private static final int REQUEST_CODE = 62;
    private static final int REC_REQUESTCODE = 99;
    private static final String[] PERMISSION = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * These three fields are empty until a pick passes the checks in onActivityResult, and onClick
     * reads them when the result is built.
     */
    private String mCoverPath;
    private String mVideoPath;
    private long mVideoDuring;

    public static void start(Context context) {
        Intent intent = new Intent(context, VideoAddActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_video);
        // Injection runs before the views are looked up, so any fields set by the base component
        // are ready once the listeners can fire.
        getComActivityComponent().inject(this);
        findView();
        initView();
    }

    private void initView() {
        topbar.setBackBtnEnable(true).setBackBtnClick()
                .setTttleText("视频介绍")
                .setTopbarClickListener(this);
    }

    private void findView() {
        topbar = findViewById(R.id.topbar);
        editVideoName = findViewById(R.id.edit_video_name);
        tvSelectTip = findViewById(R.id.tv_select_tip);
        imageVideo = findViewById(R.id.image_video);
        rlVideo = findViewById(R.id.rl_video);
        flVideoImage = findViewById(R.id.fl_video_image);
        btnAdd = findViewById(R.id.btn_add);
        btnAdd.setOnClickListener(this);
        rlVideo.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The name is checked before the video, so if both are missing only the name prompt is
        // shown.
        if (R.id.btn_add == v.getId()) {
            String name = editVideoName.getText().toString();
            if (TextUtils.isEmpty(name)) {
                showToast("填写视频名称");
                return;
            }
            if (TextUtils.isEmpty(mVideoPath)) {
                showToast("选择视频文件");
                return;
            }
            // These extra keys are the ones VideoListActivity reads in its onActivityResult; the
            // duration goes in as a long, and the cover path may be null.
            Intent intent = new Intent();
            intent.putExtra("VIDEONAME", name);
            intent.putExtra("VIDEOPATH", mVideoPath);
            intent.putExtra("COVERPATH", mCoverPath);
            intent.putExtra("VIDEO_DURING", mVideoDuring);
            setResult(RESULT_OK, intent);
            finish();
        } else if (R.id.rl_video == v.getId()) {
            startOpenContent();
        }
    }

    private void openContent() {
        // The picker is limited to openable video content, so the returned Uri can be read as a
        // stream and turned into a file path.
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("video/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REC_REQUESTCODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode && REC_REQUESTCODE == requestCode) {
            Uri uri = data.getData();
            // The content Uri is turned into a file-system path, since the duration and thumbnail
            // helpers take a path; if no path comes back, the pick is refused.
            String path = VideoUtil.getPath(mContext, uri);
            LogX.d(TAG, "getPath: " + path);
            if (TextUtils.isEmpty(path)) {
                showToast("未获得文件路径，请重新选择！");
                return;
            }
            long videoDuring = VideoUtil.getVideoDuring(path);
            LogX.d(TAG, "getVideoDuring: " + videoDuring);
            // The duration is compared in milliseconds, so 15000 passes and 15001 is refused; a
            // refused pick leaves any earlier selection in place.
            if (videoDuring > TimeUnit.SECONDS.toMillis(15)) {
                showToast("请选择视频时间在15秒以内");
                return;
            }
            // The path and duration are stored only after both checks pass, so the add button
            // never returns a file that failed them.
            mVideoPath = path;
            mVideoDuring = videoDuring;
            Bitmap bitmap = ImageUtil.createVideoThumbnail(mVideoPath, 480, 480);
            if (bitmap != null) {
                flVideoImage.setVisibility(View.VISIBLE);
                tvSelectTip.setVisibility(View.GONE);
                imageVideo.setImageBitmap(bitmap);
                // The cover file is named after the current time in milliseconds, for example
                // 1500000000000.jpg, so each pick saves to its own file name.
                File file = FileUtil.saveBitmapFile(bitmap, System.currentTimeMillis() + ".jpg", false);
                mCoverPath = file.getPath();
                LogX.d(TAG, "mCoverPath: " + mCoverPath);
            } else {
                // Without a thumbnail the video stays selected, but the preview is hidden and the
                // selection tip is shown again; the earlier video's cover is dropped.
                mCoverPath = null;
                flVideoImage.setVisibility(View.GONE);
                tvSelectTip.setVisibility(View.VISIBLE);
            }
        }
    }

    private void startOpenContent() {
        // Android 6.0 and later need storage access granted at runtime before the picker opens;
        // older versions get it at install time, so they open it straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            MPermission.needPermission(this, REQUEST_CODE, PERMISSION);
        } else {
            openContent();
        }
    }

    @OnMPermissionGranted(REQUEST_CODE)
    public void grantedStorage() {
        openContent();
    }

    @OnMPermissionDenied(REQUEST_CODE)
    public void deniedStorage() {
        Toast.makeText(this, "读取SD卡权限被拒绝", Toast.LENGTH_SHORT).show();
    }

    @OnMPermissionNeverAskAgain(REQUEST_CODE)
    public void neverAskAgainStorage() {
        Toast.makeText(this, "读取SD卡权限未开启", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        LogX.d(TAG, "onRequestPermissionsResult() called with: requestCode = [" + requestCode + "], permissions = [" + permissions + "], grantResults = [" + grantResults + "]");
        // 把结果转发给MPermission，这句代码不能忘了
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
