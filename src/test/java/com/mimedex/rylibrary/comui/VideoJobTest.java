/*
 * Follows a shop's video flow from the web page through VideoListActivity and VideoAddActivity and
 * back. video writes a file and registers the metadata a clip would carry, and pick feeds that
 * file to VideoAddActivity through its content chooser. Robolectric does not route results between
 * activities, so each result is passed on by hand with receiveResult: from the add screen to the
 * list, then from the list back to the page, which then runs a script with the new count.
 */
package com.mimedex.rylibrary.comui;

import static com.mimedex.rylibrary.comui.WebViewJobTest.fromPage;
import static com.mimedex.rylibrary.comui.WebViewJobTest.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.mimedex.massage.AppTestBase;
import com.mimedex.massage.ui.MainActivity;
import com.mimedex.massage.ui.login.LoginJobsTest;
import com.mimedex.rylibrary.ComApp;
import com.mimedex.rylibrary.R;
import com.mimedex.rylibrary.comui.video.VideoAddActivity;
import com.mimedex.rylibrary.comui.video.VideoListActivity;
import com.mimedex.rylibrary.comui.video.VideoListAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * The shop's video list, adding a video (picked, uploaded through Qiniu to the stand-in,
 * then registered) and deleting it.
 */
public class VideoJobTest extends AppTestBase {

    public static File video(String name, long durationMs) throws Exception {
        // The file sits in the app cache directory and holds 2048 zero bytes; the upload check
        // later expects exactly that length.
        File file = new File(ComApp.getInstance().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        // what the device's media framework would read from a real clip: its length, size and a frame
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "" + durationMs);
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        // Frame times are in microseconds, so for a 9000 ms clip the frame is registered at 9000 *
        // 1000 / 2 = 4,500,000, the middle of the clip.
        ShadowMediaMetadataRetriever.addFrame(file.getPath(), durationMs * 1000 / 2, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        return file;
    }

    /** Picks the file on VideoAddActivity: the permission is granted and the chooser answers. */
    public static VideoAddActivity pick(File file) {
        // Both storage permissions are granted up front, so the tap below goes straight to the
        // chooser.
        shadowOf(ComApp.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoAddActivity add = Robolectric.buildActivity(VideoAddActivity.class).setup().get();
        add.findViewById(R.id.rl_video).performClick();
        Intent chooser = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        // The chooser answers with a file Uri, as a file picker would.
        shadowOf(add).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return add;
    }

    @Test
    public void shopAddsUploadsAndDeletesAVideoFromItsPage() throws Exception {
        login("13800000002");
        MainActivity main = LoginJobsTest.myTab();
        LoginJobsTest.my(main, R.id.tv_become_professional).performClick();
        WebViewActivity page = open(WebViewActivity.class);
        // The page's bridge call updateVideo, given an empty string, is what starts the list
        // screen for a result.
        fromPage(page, b -> b.updateVideo(""));
        ShadowActivity.IntentForResult toList = WebViewJobTest.started(page, VideoListActivity.class);
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class, toList.intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.list);
        // The list is ready once its loading progress is hidden.
        waitUntil(() -> !list.findViewById(R.id.emptyview_progress).isShown());

        list.findViewById(R.id.btn_add).performClick();
        Intent toAdd = shadowOf(list).getNextStartedActivityForResult().intent;
        // A 9-second clip is picked on a fresh VideoAddActivity, built directly rather than from
        // the started intent.
        VideoAddActivity add = pick(video("clip.mp4", 9000));
        ((EditText) add.findViewById(R.id.edit_video_name)).setText("店铺环境");
        add.findViewById(R.id.btn_add).performClick();
        // Adding finishes the screen with a result, which is then passed to the list by hand.
        assertTrue(add.isFinishing());
        shadowOf(list).receiveResult(toAdd, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());

        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, rows.getAdapter().getItemCount());
        // RecyclerView only creates row views during layout, so it is measured and laid out before
        // its first child is read.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        assertEquals("店铺环境", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // The list's own result carries the new count of 1 for the page.
        assertEquals(1, shadowOf(list).getResultIntent().getIntExtra("VIDEO_COUNT", -1));
        // the clip went up through Qiniu's SDK to the stand-in, which serves it under its key
        String key = ((VideoListAdapter) rows.getAdapter()).getDatas().get(0).getVideoUrl();
        // The stored key is fetched from the host's img path, and the byte count must match the
        // file written.
        try (InputStream in = new URL(hostUrl() + "img/" + key).openStream()) {
            assertEquals(2048, in.readAllBytes().length);
        }

        rows.getChildAt(0).findViewById(R.id.image_delete).performClick();
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The count in the list's result drops to 0 after the delete.
        waitUntil(() -> shadowOf(list).getResultIntent().getIntExtra("VIDEO_COUNT", -1) == 0);
        // back on the page, which learns the new count
        shadowOf(page).receiveResult(toList.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("javascript:updateVideoCount(0)", shadowOf(webView(page)).getLastLoadedUrl());
    }
}
