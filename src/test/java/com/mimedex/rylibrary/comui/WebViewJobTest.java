/*
 * Drives WebViewActivity under Robolectric through the JavaScript interface it registers as
 * "mimedex". Each bridge call is checked by its effect: the javascript: URL loaded back into the
 * page, the screen started with its extras, a toast or a saved file. fromPage runs a call on its
 * own thread and joins it, and started then waits for the screen that call opened. Where the app
 * waits for another screen, the test hands back that screen's answer with receiveResult and then
 * checks the callback URL given to the page.
 */
package com.mimedex.rylibrary.comui;

import static com.mimedex.massage.ui.home.HomeScreens.startMain;
import static com.mimedex.massage.ui.home.HomeScreens.tapRow;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.mimedex.massage.AppTestBase;
import com.mimedex.massage.ui.MainActivity;
import com.mimedex.massage.ui.login.LoginActivity;
import com.mimedex.imagepicker.Util;
import com.mimedex.imagepicker.ui.ImagesGridActivity;
import com.mimedex.rylibrary.ComApp;
import com.mimedex.rylibrary.R;
import com.mimedex.rylibrary.comui.imagelist.ShowImagesActivity;
import com.mimedex.rylibrary.comui.pay.PayOnlineActivity;
import com.mimedex.rylibrary.comui.video.VideoListActivity;
import com.mimedex.rylibrary.model.OrderInfo;
import com.mimedex.rylibrary.util.FileUtil;
import com.mimedex.rylibrary.view.widget.WebViewCommon;
import com.tencent.smtt.sdk.ValueCallback;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * An H5 page in WebViewActivity and the calls its page makes on the bridge "mimedex".
 */
@Config(qualifiers = "w400dp-h2400dp")
public class WebViewJobTest extends AppTestBase {

    /** Waits for from to start a screen of type, passing over other intents (such as permission requests). */
    public static ShadowActivity.IntentForResult started(Activity from, Class<?> type) throws InterruptedException {
        // found is a one-element array so the lambda given to waitUntil can set it, since a local
        // captured by a lambda must be effectively final.
        ShadowActivity.IntentForResult[] found = {null};
        waitUntil(() -> {
            // Takes started intents off the shadow's queue one at a time until one names the
            // wanted class. Intents with no component or another class are consumed and dropped,
            // so a later call won't see them. The loop stops once found is set, so intents after
            // the match stay queued.
            for (ShadowActivity.IntentForResult i; found[0] == null && (i = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
                if (i.intent.getComponent() != null && type.getName().equals(i.intent.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Opens the page directly with an empty title and the url from FileUtil.getH5Url(path),
     * running create, start and resume through setup() without the home screen or a login.
     */
    private static WebViewActivity openPage(String path) {
        Intent intent = new Intent(ComApp.getInstance(), WebViewActivity.class)
                .putExtra("title", "").putExtra("url", FileUtil.getH5Url(path));
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    public static android.webkit.WebView webView(WebViewActivity activity) {
        // The R.id.webview container holds the platform WebView as its first child. The cast lets
        // the Robolectric shadow report loaded URLs and registered interfaces.
        return (android.webkit.WebView) ((ViewGroup) activity.findViewById(R.id.webview)).getChildAt(0);
    }

    /** Runs a bridge call the way the WebView does: on a thread of its own. */
    public static void fromPage(WebViewActivity activity, java.util.function.Consumer<WebViewActivity.JsMethodListener> call)
            throws InterruptedException {
        // Fetches the object registered under "mimedex"; the cast throws if that name holds
        // anything else.
        WebViewActivity.JsMethodListener bridge = (WebViewActivity.JsMethodListener) shadowOf(webView(activity)).getJavascriptInterface("mimedex");
        Thread t = new Thread(() -> call.accept(bridge));
        t.start();
        // join only waits for the call itself, so work it posts elsewhere may still be pending;
        // tests wait for that with waitUntil or started.
        t.join();
    }

    @Test
    public void technicianPageFromHomeBooksAPackageAndOpensThePayment() throws Exception {
        loginNew("13900002401");
        String userNum = ComApp.getInstance().getCurrentUserNum();
        MainActivity main = startMain();
        waitUntil(() -> findText(main, "李技师") != null);
        tapRow(findText(main, "李技师"));
        WebViewActivity activity = open(WebViewActivity.class);
        android.webkit.WebView web = webView(activity);
        // The page URL carries the tapped row's shop number and the logged-in user's number as
        // query parameters after hostUrl().
        assertEquals(hostUrl() + "app/page/technician_details?shopNum=J2001&userNum=" + userNum, shadowOf(web).getLastLoadedUrl());

        fromPage(activity, b -> b.bespeak("M3003")); // the page's 预约 button
        // bespeak answers by loading a javascript: URL, so this waits until that replaces the page
        // URL as the last one loaded.
        waitUntil(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:"));
        // With a user logged in, the meal number and the current user number go straight back to
        // the page's goYuyue.
        assertEquals("javascript:goYuyue('M3003','" + userNum + "')", shadowOf(web).getLastLoadedUrl());
        // what the page's goYuyue sends back
        fromPage(activity, b -> b.viewCanYu("{\"userNum\":\"" + userNum + "\",\"mealNum\":\"M3003\",\"totalCount\":1,\"serviceType\":\"1\"}"));
        // viewCanYu turns the JSON order into an OrderInfo under "IPAY_ONLINE_UIMODEL" and starts
        // the payment screen; one unit of M3003 is expected at 168.00.
        Intent pay = started(activity, PayOnlineActivity.class).intent;
        OrderInfo order = pay.getParcelableExtra("IPAY_ONLINE_UIMODEL");
        assertEquals("168.00", order.getActualPrice());
    }

    @Test
    public void bridgeGatesBookingShowsPicturesSavesTheQrCodeReportsTheVideoCountAndNavigates() throws Exception {
        // The URL has an empty userNum and nobody is logged in, so booking must first go through
        // LoginActivity.
        WebViewActivity activity = openPage("app/page/technician_details?shopNum=J2001&userNum=");
        android.webkit.WebView web = webView(activity);
        fromPage(activity, b -> b.bespeak("M3003"));
        Intent gate = started(activity, LoginActivity.class).intent;
        login("13800000001");
        // Returning RESULT_OK from the login screen lets the pending booking finish with the user
        // that login produced.
        shadowOf(activity).receiveResult(gate, Activity.RESULT_OK, null);
        assertEquals("javascript:goYuyue('M3003','U10001')", shadowOf(web).getLastLoadedUrl());

        fromPage(activity, b -> b.viewBigPic("{\"filePath\":\"head.png\",\"imgList\":\"a.png,b.png\"}"));
        Intent big = started(activity, ShowImagesActivity.class).intent;
        // filePath comes first, followed by each comma-separated item of imgList in order.
        assertEquals(Arrays.asList("head.png", "a.png", "b.png"), big.getStringArrayListExtra("image_urls"));
        ShowImagesActivity viewer = Robolectric.buildActivity(ShowImagesActivity.class, big).setup().get();
        // The viewer's content root is a ViewPager holding one page per URL.
        ViewPager pager = (ViewPager) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        // Without imgList the list holds filePath alone.
        fromPage(activity, b -> b.viewBigPic("{\"filePath\":\"head.png\"}")); // no picture list
        assertEquals(Arrays.asList("head.png"), started(activity, ShowImagesActivity.class).intent.getStringArrayListExtra("image_urls"));

        // The permission is granted first so savePic writes the file instead of asking.
        shadowOf(ComApp.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        // The bytes after the base64 comma of the data URL are decoded and written to
        // FileUtil.getImagePath("qr.png"), which is compared byte for byte below.
        fromPage(activity, b -> b.savePic("data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(png)));
        // The save finishes after fromPage returns, so the test waits for its toast.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("保存文件成功", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(png, Files.readAllBytes(new File(FileUtil.getImagePath("qr.png")).toPath()));

        // updateVideo opens VideoListActivity for a result. The VIDEO_COUNT extra returned from it
        // reaches the page as updateVideoCount(n).
        fromPage(activity, b -> b.updateVideo(""));
        Intent videos = started(activity, VideoListActivity.class).intent;
        shadowOf(activity).receiveResult(videos, Activity.RESULT_OK, new Intent().putExtra("VIDEO_COUNT", 2));
        assertEquals("javascript:updateVideoCount(2)", shadowOf(web).getLastLoadedUrl());

        String place = "{\"latitude\":31.2286,\"longitude\":121.4480}";
        fromPage(activity, b -> b.viewMap(place));
        // With no package named com.autonavi.minimap installed, viewMap only shows a toast.
        waitUntil(() -> "没有安装高德地图客户端".equals(ShadowToast.getTextOfLatestToast()));
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Registering that package with the shadow package manager makes the next viewMap start an
        // intent addressed to it.
        shadowOf(activity.getPackageManager()).installPackage(amap);
        fromPage(activity, b -> b.viewMap(place));
        Intent[] navi = {null};
        // Other started intents are skipped until one targets the map package.
        waitUntil(() -> (navi[0] = shadowOf(activity).getNextStartedActivity()) != null
                && "com.autonavi.minimap".equals(navi[0].getPackage()));
        assertEquals("31.2286", navi[0].getData().getQueryParameter("lat"));
        // The coordinates pass through a double, so 121.4480 arrives as "121.448".
        assertEquals("121.448", navi[0].getData().getQueryParameter("lon"));
    }

    @Test
    public void aFailedFirstLoadKeepsItsErrorView() {
        WebViewActivity activity = openPage("app/pageshow/feedback?userNum=");
        android.webkit.WebView web = webView(activity);
        // A connection error (code -2) arrives before progress reaches 100. The error view must
        // stay visible once the load completes rather than being hidden by it.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_INTERNET_DISCONNECTED", "");
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.emptyview).getVisibility());
    }

    @Test
    public void fileInputGetsThePictureChosenInTheGalleryAndNothingWhenTheChooserIsDismissed() throws Exception {
        WebViewActivity activity = openPage("app/pageshow/feedback?userNum=");
        WebViewCommon common = activity.findViewById(R.id.webview_common);
        // got starts as an empty array, not null, so the final assertNull proves the dismissal
        // delivered null.
        Uri[][] got = {new Uri[0]};
        ValueCallback<Uri[]> input = value -> got[0] = value;
        // The chooser is a popup window; its first child opens the ImagesGridActivity gallery.
        common.getWebChromeClient().onShowFileChooser(null, input, null);
        ViewGroup chooser = (ViewGroup) shadowOf(ComApp.getInstance()).getLatestPopupWindow().getContentView();
        chooser.getChildAt(0).performClick();
        Intent gallery = started(activity, ImagesGridActivity.class).intent;
        File picture = new File(activity.getFilesDir(), "picked.jpg");
        assertTrue(picture.createNewFile());
        // The gallery returns a file path under "selected_pic". The page's callback gets a Uri
        // whose authority is Util.getUriAuthority().
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra("selected_pic", picture.getPath()));
        assertEquals(Util.getUriAuthority(), got[0][0].getAuthority());

        common.getWebChromeClient().onShowFileChooser(null, input, null);
        // Dismissing the popup without a choice passes null to the same callback.
        shadowOf(ComApp.getInstance()).getLatestPopupWindow().dismiss();
        assertNull(got[0]);
    }
}
