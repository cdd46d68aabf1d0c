/*
 * Hosts a web page in a WebViewCommon under a top bar and exposes a JavaScript bridge named
 * "mimedex". Through this bridge the page can close the screen, move through history, place
 * orders, open image previews, the video list, navigation and login, and save a base64 image.
 * Bridge work that touches views or starts activities is posted to the UI thread. Results return
 * three ways: onActivityResult for the video list and login, which calls page functions through
 * javascript: URLs; the presenter's orderSuccess for orders; and MPermission's annotated methods
 * for the storage permission that saving the image needs.
 */
package com.mimedex.rylibrary.comui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.JavascriptInterface;

import butterknife.ButterKnife;

import com.mimedex.imagepicker.permission.MPermission;
import com.mimedex.imagepicker.permission.annotation.OnMPermissionDenied;
import com.mimedex.imagepicker.permission.annotation.OnMPermissionGranted;
import com.mimedex.imagepicker.permission.annotation.OnMPermissionNeverAskAgain;
import com.mimedex.rylibrary.ComApp;
import com.mimedex.rylibrary.R;
import com.mimedex.rylibrary.base.HeaderPickerActivity;
import com.mimedex.rylibrary.comui.imagelist.ImageListUtil;
import com.mimedex.rylibrary.comui.pay.PayOnlineActivity;
import com.mimedex.rylibrary.comui.video.VideoListActivity;
import com.mimedex.rylibrary.model.OrderInfo;
import com.mimedex.rylibrary.presenter.WebViewPresenter;
import com.mimedex.rylibrary.util.AMapUtil;
import com.mimedex.rylibrary.util.Base64;
import com.mimedex.rylibrary.util.CacheHelper;
import com.mimedex.rylibrary.util.FileUtil;
import com.mimedex.rylibrary.util.GsonUtil;
import com.mimedex.rylibrary.util.LogX;
import com.mimedex.rylibrary.view.WebViewMvpView;
import com.mimedex.rylibrary.view.widget.Topbar;
import com.mimedex.rylibrary.view.widget.WebViewCommon;
import com.tencent.smtt.sdk.ValueCallback;

import javax.inject.Inject;

public class WebViewActivity extends HeaderPickerActivity implements Topbar.onTopbarClickListener, WebViewMvpView {
    private static final String TAG = "WebVewActivity";
    /**
     * Storage permission requested before the decoded image is written on Android 6.0 and later.
     */
    private static final String[] PERMISSION = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    @Inject
    WebViewPresenter mWebViewPresenter;
    private Topbar topbar;
    private WebViewCommon webviewCommon;
    /**
     * url and title are filled from the intent extras in onCreate; mealNum keeps the number from
     * bespeak so the login round trip can reuse it in onActivityResult.
     */
    String url = "", title = "",mealNum="";
    /**
     * Holds the decoded image between savePic and the permission callback, because on newer
     * systems the write happens only after grantedStorage runs.
     */
    private byte[] bytes;
    /**
     * Pending callback from the single-Uri chooser path, cleared once answered so it receives only
     * one value.
     */
    private ValueCallback<Uri> mUploadMsg;
    /**
     * Pending callback from the Uri-array chooser path, answered and cleared in selectImageFile
     * the same way.
     */
    private ValueCallback<Uri[]> mUploadMsg5Plus;

    /**
     * Starts from the application context, which is not an Activity, so FLAG_ACTIVITY_NEW_TASK is
     * required; title and url travel as extras that onCreate reads back.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context.getApplicationContext(), WebViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.getApplicationContext().startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Injection must come before attachView because injection is what fills mWebViewPresenter.
        getComActivityComponent().inject(this);
        mWebViewPresenter.attachView(this);
        ButterKnife.bind(this);

        // Extras are read before initView, which uses them for the top bar text and the first page
        // load.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        initView();
        // Prepares the picker popup that the file chooser callbacks in initView open.
        initSelectImgeFilePopView();
    }


    private void initView() {
        topbar = findViewById(R.id.topbar);
        webviewCommon = findViewById(R.id.webview_common);
        topbar.setTttleText(title).setBackBtnEnable(true).setBackBtnClick().setTopbarClickListener(this);

        webviewCommon.loadUrl(url);
        // Page script reaches the bridge methods as window.mimedex.methodName(...).
        webviewCommon.getWebview().addJavascriptInterface(new JsMethodListener(ComApp.getInstance()), "mimedex");
        /*重写选择文件返回函数*/
        webviewCommon.getWebChromeClient().setOpenFileChooserCallBack(new WebViewCommon.OpenFileChooserCallBack() {
            @Override
            public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
                // The page waits on this callback until selectImageFile answers it with the picked
                // Uri.
                mUploadMsg = uploadMsg;
                showSelectPopView(webviewCommon);
            }

            @Override
            public void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback) {
                mUploadMsg5Plus = filePathCallback;
                showSelectPopView(webviewCommon);
            }
        });
    }


    @Override
    public void onTopbarViewClick(View v) {
        int id = v.getId();
        // The top bar's back arrow follows the same history rules as the hardware back key.
        if (id == R.id.img_btn_left) {
            onBackPressed();
        } else if (id == R.id.img_btn_right) {
        }
    }

    @Override
    public void onBackPressed() {
        // When there is history and no load error, the page handles back itself through its
        // goBack() function. After an error the flag is reset and native history is used instead.
        // With no history the activity closes.
        if (webviewCommon.getWebview().canGoBack()) {
            if (webviewCommon.isNotError()) {
                webviewCommon.loadUrl("javascript:goBack()");
            } else {
                webviewCommon.setNotError(true);
                webviewCommon.getWebview().goBack();
            }
        } else {
            super.onBackPressed();
        }
    }


    /**
     * 选择文件
     */
    @Override
    protected void selectImageFile(Uri uri) {
        super.selectImageFile(uri);
        // Picks that arrive with no chooser pending stop here.
        if (mUploadMsg == null && mUploadMsg5Plus == null) {
            return;
        }
        // The single-Uri callback is answered first if both are set; for the array callback a null
        // uri is passed as null rather than as an array holding null.
        if (mUploadMsg != null) {
            mUploadMsg.onReceiveValue(uri);
            mUploadMsg = null;
        } else {
            mUploadMsg5Plus.onReceiveValue(uri == null ? null : new Uri[]{uri});
            mUploadMsg5Plus = null;
        }

    }


    class JsMethodListener {
        public JsMethodListener(Context c) {

        }


        @JavascriptInterface
        public void viewBack(String id) {
            LogX.d(TAG, "viewBack() called with: num = [" + id + "]");
            // Closes the activity whatever the web history holds; the id is only logged.
            finish();
        }

        @JavascriptInterface
        public void historyBack(String id) {
            LogX.d(TAG, "historyBack() called with: num = [" + id + "]");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Steps back one page in the web view, or closes the activity when there is no
                    // earlier page.
                    if (webviewCommon.getWebview().canGoBack()) {
                        webviewCommon.getWebview().goBack();
                    }else {
                        finish();
                    }
                }
            });

        }

        @JavascriptInterface
        public void updateTechnician(String id) {
            LogX.d(TAG, "updateTechnician() called with: num = [" + id + "]");
            // Calls getUserInfo directly on the calling thread and does not use any return value;
            // the id is only logged.
            CacheHelper.getInstance().getUserInfo();
        }

        /**
         * 返回上一页并刷新
         */
        @JavascriptInterface
        public void cancelOrder(String jsUrl) {
            LogX.d(TAG, "cancelOrder() called with: addr = [" + jsUrl + "]");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Goes back, then reloads the page it landed on 400 ms later; with no history
                    // nothing happens. The Handler is created here on the UI thread, so the reload
                    // runs there too.
                    if (webviewCommon.getWebview().canGoBack()) {
                        webviewCommon.getWebview().goBack();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                webviewCommon.getWebview().reload();
                            }
                        }, 400);
                    }

                }
            });

        }

        /**
         * 下单
         */
        @JavascriptInterface
        public void viewCanYu(final String ordersJson) {
            LogX.d(TAG, "viewCanYu() called with: json = [" + ordersJson + "]");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Order creation is handed to the presenter; on success it calls orderSuccess,
                    // which opens the payment screen.
                    mWebViewPresenter.addOrder(ordersJson);
                }
            });
        }


        /**
         * 套餐预约
         */
        @JavascriptInterface
        public void bespeak(String mealInfoNum) {
            LogX.d(TAG, "bespeak() called with: json = [" + mealInfoNum + "]");
            // Stored before posting so that, if login is needed first, onActivityResult can still
            // pass this number to goYuyue.
            mealNum=mealInfoNum;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!hasLogin()) {
                        Intent intent = new Intent();
                        // Starts the login screen by class name with REQUEST_CODE_LOGIN; a
                        // RESULT_OK reply repeats the goYuyue call made in the else branch.
                        intent.setClassName(mContext, "com.mimedex.massage.ui.login.LoginActivity");
                        startActivityForResult(intent, REQUEST_CODE_LOGIN);
                    } else {
                        String js = String.format("javascript:goYuyue('%s','%s')", escapeJsString(mealNum), escapeJsString(app.getCurrentUserNum()));
                        LogX.e(TAG, "js = " + js);
                        webviewCommon.loadUrl(js);
                    }
                }
            });
        }

        /**
         * 套餐使用
         */
        @JavascriptInterface
        public void addPackages(String technicianNum) {
            LogX.d(TAG, "addPackages() called with: json = [" + technicianNum + "]");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Reports RESULT_OK to the caller and closes; the technician number is only
                    // logged.
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }

        /**
         * 图片预览
         */
        @JavascriptInterface
        public void viewBigPic(final String json) {
            LogX.d(TAG, "viewBigPic() called with: json = [" + json + "]");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Passes the raw JSON unchanged to ImageListUtil, which opens the previews.
                    ImageListUtil.showBigImagesWithStringList(mContext, json);
                }
            });
        }

        @JavascriptInterface
        public void updateData(String json) {
            LogX.d(TAG, "updateData() called with: json = [" + json + "]");
            // Same as updateTechnician: getUserInfo is called on the calling thread and its result
            // is not used.
            CacheHelper.getInstance().getUserInfo();
        }

        @JavascriptInterface
        public void updateOrder(final String json) {
            LogX.d(TAG, "updateOrder() called with: json = [" + json + "]");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Flags a change for the caller while the page reloads.
                    setResult(RESULT_OK);
                    webviewCommon.getWebview().reload();
                }
            });
        }

        /**
         * 下载软件
         */
        @JavascriptInterface
        public void downloadSoft(final String softUrl) {
            LogX.d(TAG, "downloadSoft() called with: json = [" + softUrl + "]");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Loads the given URL in the web view itself; nothing here starts a download.
                    webviewCommon.loadUrl(softUrl);
                }
            });
        }

        /**
         * 补充视频
         */
        @JavascriptInterface
        public void updateVideo(String json) {
            LogX.d(TAG, "updateVideo() called with: json = [" + json + "]");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent starter = new Intent(mContext, VideoListActivity.class);
                    // The video list's RESULT_OK reply carries VIDEO_COUNT, which onActivityResult
                    // forwards to the page.
                    startActivityForResult(starter, REQUEST_CODE);
                }
            });
        }

        /**
         * 导航
         */
        @JavascriptInterface
        public void viewMap(final String json) {
            LogX.d(TAG, "viewMap() called with: json = [" + json + "]");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Coordinates are parsed from the JSON, and navigation starts only when that
                    // map app package is installed, passing this app's package name and the other
                    // arguments as shown.
                    AMapUtil.Location location = GsonUtil.parseJson(json, AMapUtil.Location.class);
                    if (AMapUtil.isInstallByRead("com.autonavi.minimap")) {
                        AMapUtil.goToNaviActivity(mContext, getPackageName(), "", location.getLatitude()
                                , location.getLongitude(), "0", "0");
                    } else {
                        showToast("没有安装高德地图客户端");
                    }
                }
            });
        }

        @JavascriptInterface
        public void savePic(final String json) {
            LogX.d(TAG, "savePic() called with: json = [" + json + "]");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Decodes the second comma-separated part, as in a data URL of the form
                    // header,payload.
                    String[] split = json.split(",");
                    bytes = Base64.decode(split[1]);
                    createFileWithByte();
                }
            });
        }


    }

    /**
     * FileUtil reports 0 for a successful write; any other value shows the failure toast.
     */
    private FileUtil.FileCallBack mFileCallBack = new FileUtil.FileCallBack() {
        @Override
        public void FileResult(int result) {
            if (result == 0) {
                showToast("保存文件成功");
            } else {
                showToast("保存文件失败");
            }
        }
    };

    /**
     * On API 23 and later the write waits for the permission flow, which ends in one of the three
     * annotated methods below; older versions write qr.png at once.
     */
    private void createFileWithByte() {
        //手机版本是否大于安卓6.0（含6.0）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检查是否已开启存储权限
            MPermission.needPermission(this, REQUEST_CODE_QR, PERMISSION);
        } else {
        /*执行创建文件方法*/
            FileUtil.createFileWithByte(bytes, "qr.png", mFileCallBack);
        }
    }

    /**
     * MPermission calls this when request 12 is granted; bytes still holds the image from savePic.
     */
    @OnMPermissionGranted(REQUEST_CODE_QR)
    public void grantedStorage() {
        /*执行创建文件方法*/
        FileUtil.createFileWithByte(bytes, "qr.png", mFileCallBack);
    }

    /**
     * Called when the permission is refused this time; nothing is written.
     */
    @OnMPermissionDenied(REQUEST_CODE_QR)
    public void deniedStorage() {
        showToast("保存文件权限被拒绝");
    }

    /**
     * Called when the user has blocked the request permanently, so no dialog appears and nothing
     * is written.
     */
    @OnMPermissionNeverAskAgain(REQUEST_CODE_QR)
    public void neverAskAgainStorage() {
        showToast("保存文件权限未开启");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Every result goes to both handlers: the base class handles its own requests first, then
        // MPermission routes REQUEST_CODE_QR to the annotated methods.
        LogX.d(TAG, "onRequestPermissionsResult() called with: requestCode = [" + requestCode + "], permissions = [" + permissions + "], grantResults = [" + grantResults + "]");
        // The camera chooser's request waits in PermissionsManager, which the base class tells.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //使用MPermission对权限状态改变进行接管
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter's view reference and the web view.
        super.onDestroy();
        mWebViewPresenter.detachView();
        webviewCommon.destroy();
    }

    @Override
    public void orderSuccess(OrderInfo orderInfo) {
        // Reached only after a successful addOrder started from viewCanYu.
        PayOnlineActivity.start(mContext, orderInfo);
    }

    /**
     * The codes are kept distinct: 33 for the video list, 12 for the storage permission, 45 for
     * login.
     */
    private static final int REQUEST_CODE = 33;
    private static final int REQUEST_CODE_QR = 12;
    private static final int REQUEST_CODE_LOGIN = 45;

    /**
     * 转义为JS字符串字面量内容
     */
    private static String escapeJsString(Object value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful returns are handled; the count defaults to 0 when absent and is inserted
        // as a bare number, not a string.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                String js = String.format("javascript:updateVideoCount(%s)", data.getIntExtra("VIDEO_COUNT", 0));
                LogX.e(TAG, "js = " + js);
                webviewCommon.loadUrl(js);
            }else if (requestCode == REQUEST_CODE_LOGIN) {
                String js = String.format("javascript:goYuyue('%s','%s')", escapeJsString(mealNum), escapeJsString(app.getCurrentUserNum()));
                LogX.e(TAG, "js = " + js);
                webviewCommon.loadUrl(js);
            }
        }
    }
}
