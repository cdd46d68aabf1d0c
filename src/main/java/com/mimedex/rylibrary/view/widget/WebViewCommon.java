/*
 * Wraps a com.tencent.smtt WebView together with an RYEmptyView overlay that shows loading, error
 * and success states. The constructor inflates the layout, binds the overlay to the WebView,
 * applies settings and installs two clients. The two clients share the notError and isFirst flags:
 * the WebViewClient clears notError on a load error, and the WebChromeClient uses both flags to
 * decide whether the first load ends in success. File uploads are passed to an
 * OpenFileChooserCallBack that the caller supplies. destroy() tears the widget down, after which
 * it cannot load again.
 */
package com.mimedex.rylibrary.view.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.mimedex.rylibrary.R;
import com.mimedex.rylibrary.util.LogX;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zhy.autolayout.AutoFrameLayout;

public class WebViewCommon extends AutoFrameLayout {

    private static final String TAG="WebViewCommon";
    private WebView webview;//Webview
    private RYEmptyView emptyview;//空白显示
    private MyWebChromeClient mWebChromeClient;
    /**
     * Cleared by onReceivedError and reset only through setNotError. While it is false, finishing
     * the first load does not call loadSuccuss, so the error state stays visible.
     */
    private boolean notError=true;//error状态
    /**
     * Cleared once progress first reaches 100. After that, onProgressChanged no longer touches the
     * overlay for any later navigation.
     */
    private boolean isFirst=true;//是否首次加载

    public MyWebChromeClient getWebChromeClient() {
        return mWebChromeClient;
    }

    public void setWebChromeClient(MyWebChromeClient webChromeClient) {
        mWebChromeClient = webChromeClient;
    }

    public boolean isNotError() {
        return notError;
    }

    public void setNotError(boolean notError) {
        this.notError = notError;
    }

    /**
     * Inflation happens here rather than in onFinishInflate, so webview and emptyview exist as
     * soon as the view is constructed from XML.
     */
    public WebViewCommon(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    /**
     * Description: 初始化
     * @param context
     */
    private void initLayout(Context context) {
        // With attachToRoot true, inflate returns this frame itself, so the following lookups
        // search the newly attached children.
        View view= LayoutInflater.from(context).inflate(R.layout.layout_webview_common,this,true);
        webview=view.findViewById(R.id.webview);
        emptyview=view.findViewById(R.id.emptyview);
        // The binding is undone by unbind() in destroy().
        emptyview.bind(webview);

        initWebViewSettings();
        //在自定义的webviewClient中监听加载出错
        webview.setWebViewClient(new OverrideUrlWebViewClient());

        // Kept in a field so callers can reach it through getWebChromeClient and register the
        // file-chooser callback.
        mWebChromeClient = new MyWebChromeClient(emptyview);
        webview.setWebChromeClient(mWebChromeClient);
    }



    /**
     * Description: 初始化webviewset
     */
    private void initWebViewSettings() {
        WebSettings webSettings = webview.getSettings();
        // 允许使用File协议
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setLoadsImagesAutomatically(true);
        // 是否可以使用JS开启新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 是否使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
    }

    /**
     * Description: 加载网页
     * @param url
     */
    public void loadUrl(final String url){
        LogX.d(TAG,"loadUrl: "+url);
        // Neither flag is reset here, so a later loadUrl after the first load completes shows no
        // loading state.
        webview.loadUrl(url);
    }

    public WebView getWebview() {
        return webview;
    }

    /**
     * Description: 销毁webView
     */
    public void destroy() {
        // The overlay is unbound and the WebView detached from this layout before destroy() is
        // called on the WebView.
        emptyview.unbind();
        removeAllViews();
        webview.destroy();
    }

    /**
     * 监听网页加载回调，加载出错时显示错误页
     */
    public class OverrideUrlWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogX.d(TAG,"shouldOverrideUrlLoading() called with: url = [" + url + "]");
            // Returning the super result leaves the WebView to load the URL itself instead of the
            // app handling it.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            LogX.d(TAG,"onReceivedError() called with: errorCode = [" + errorCode + "], description = [" + description + "], failingUrl = [" + failingUrl + "]");
            // The error page is shown and the shared flag cleared together, so the first load's
            // completion later leaves the error page in place.
            emptyview.showError();
            notError=false;
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            LogX.d(TAG,"url = " + url);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            LogX.d(TAG,"url = " + url);

        }

        @Override
        public void onDetectedBlankScreen(String url, int status) {
            super.onDetectedBlankScreen(url, status);
            LogX.d(TAG,"onDetectedBlankScreen() called with: url = [" + url + "], status = [" + status + "]");
        }
    }


    /**
     * 自定义的WebChromeClient
     */
    public class MyWebChromeClient extends WebChromeClient{

        /**
         * This TAG shadows the outer TAG, so log lines from this client carry their own label.
         */
        private static final String TAG = "MyWebChromeClient";

        private OpenFileChooserCallBack mOpenFileChooserCallBack;

        private RYEmptyView mEmptyView;

        public MyWebChromeClient(RYEmptyView emptyView) {
            mEmptyView = emptyView;
        }

        /**
         * 为了下面的文件上传方法
         * @param openFileChooserCallBack
         */
        public void setOpenFileChooserCallBack(OpenFileChooserCallBack openFileChooserCallBack) {
            mOpenFileChooserCallBack = openFileChooserCallBack;
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            LogX.d(TAG,"progress = " + newProgress);

            // Only the first load drives the loading and success states. Once progress reaches
            // 100, later navigations never show loading again; a failed first load keeps its error.
            if (isFirst){
                // Example: at progress 30 on the first load, the overlay shows loading. At 100,
                // isFirst becomes false, and loadSuccuss runs only if no error arrived. A failed
                // load ends with isFirst false and the error page still shown.
                if (newProgress >= 100){
                    isFirst=false;
                    if (notError) mEmptyView.loadSuccuss();
                }else {
                    mEmptyView.showLoading();
                }
            }
        }

        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
            LogX.d(TAG,"onJsAlert() called with: url = [" + url + "], message = [" + message + "], jsResult = [" + jsResult + "]");
            // The alert is shown as a native dialog with the page's message and a single confirm
            // button.
            AlertDialog dlg = new AlertDialog.Builder(getContext())
                    .setTitle(null)
                    .setMessage(message)
                    .setPositiveButton("确定",
                            new AlertDialog.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                    jsResult.cancel();
                                }
                            }).create();
            dlg.show();
            // A dismissal that does not go through the button, such as a back press, still cancels
            // jsResult, so the page's alert call is released.
            dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    jsResult.cancel();
                }
            });
            // Returning true tells the WebView this client handled the alert, so it shows no
            // dialog of its own.
            return true;
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            // setOpenFileChooserCallBack must be called before a page opens a chooser; otherwise
            // mOpenFileChooserCallBack is null here.
            mOpenFileChooserCallBack.openFileChooserCallBack(uploadMsg, acceptType);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            mOpenFileChooserCallBack.showFileChooserCallBack(filePathCallback);
            // Returning true means the callback now owns filePathCallback and is expected to
            // deliver the chosen files through it.
            return true;
        }
    }

    /**
     * WebViewCommont上传文件的回调接口，由调用者自行实现
     */
    public interface OpenFileChooserCallBack{
        /**
         * Called from onShowFileChooser with a callback that takes an array of Uris.
         */
        void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback);
        /**
         * Called from openFileChooser with a single-Uri callback and the page's accept type.
         */
        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);
    }



}
