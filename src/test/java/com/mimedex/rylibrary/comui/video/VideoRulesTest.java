/*
 * Checks VideoListActivity and VideoAddActivity on the paths where things fail or are refused.
 * OFFLINE is a proxy ApiService that returns Observable.error(IOException) for every method. It is
 * swapped in for the activity's api or presenter to bring up the "检查网络连接" message, then the real
 * one is restored to show recovery. On the add screen the test covers the storage permission
 * request, the clip-length limit and the name and file checks; VideoJobTest.video makes clips of a
 * given length and VideoJobTest.pick feeds them in.
 */
package com.mimedex.rylibrary.comui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mimedex.massage.AppTestBase;
import com.mimedex.rylibrary.R;
import com.mimedex.rylibrary.comui.VideoJobTest;
import com.mimedex.rylibrary.api.ApiService;
import com.mimedex.rylibrary.presenter.VideoPresenter;
import com.mimedex.rylibrary.view.widget.RefreshListDelegateView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;

import rx.Observable;

/**
 * The rules and failure paths shop video management rests on.
 */
public class VideoRulesTest extends AppTestBase {
    /** An ApiService whose every request fails as with no network. */
    private static final ApiService OFFLINE = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
            new Class[]{ApiService.class}, (proxy, method, args) -> Observable.error(new IOException("offline")));

    @Test
    public void aFailedListLoadShowsTheErrorWithReloadAndAFailedTokenRequestSaysSo() throws Exception {
        login("13800000002");
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        // The first load has to finish before the swap, or it could take the offline api too.
        waitUntil(() -> !list.findViewById(R.id.emptyview_progress).isShown());
        ApiService online = list.mApiService;
        // Only mApiService is replaced, so the reload issued through it fails.
        list.mApiService = OFFLINE;
        View reload = list.findViewById(R.id.emptyview_btn);
        reload.performClick();
        // On failure the empty view shows the network message and keeps its reload button visible.
        waitUntil(() -> "检查网络连接".equals(((TextView) list.findViewById(R.id.emptyview_tv_tip)).getText().toString()));
        assertEquals("检查网络连接", ((TextView) list.findViewById(R.id.emptyview_tv_tip)).getText().toString());
        assertEquals(View.VISIBLE, reload.getVisibility());

        list.mApiService = online;
        // With the real api back, the refresh succeeds and shows the no-records message for this
        // user's empty list.
        list.refreshList();
        waitUntil(() -> "当前没有相关记录".equals(((TextView) list.findViewById(R.id.emptyview_tv_tip)).getText().toString()));
        assertEquals("当前没有相关记录", ((TextView) list.findViewById(R.id.emptyview_tv_tip)).getText().toString());
        // a list with no empty view still ends its pull-down refresh when the answer comes
        RefreshListDelegateView pulled = list.findViewById(R.id.refresh_delegate_view);
        // Even with no empty view to update, the answer must still end the pull-down refresh, so
        // the layout returns to IDLE.
        pulled.setEmptyView(null);
        pulled.startRefresh();
        BGARefreshLayout layout = list.findViewById(R.id.refresh_layout);
        assertEquals(BGARefreshLayout.RefreshStatus.REFRESHING, layout.getCurrentRefreshStatus());
        waitUntil(() -> layout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.IDLE);

        // A presenter built on OFFLINE makes the token request fail, and the failure surfaces as
        // the network toast.
        list.mVideoPresenter = new VideoPresenter(OFFLINE);
        list.mVideoPresenter.attachView(list);
        list.mVideoPresenter.getQiniuToken(null, "clip.mp4", "名称", 1000);
        waitUntil(() -> "检查网络连接".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("检查网络连接", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addingNeedsANameAndAClipOfAtMostFifteenSecondsAndTheStoragePermission() throws Exception {
        VideoAddActivity add = Robolectric.buildActivity(VideoAddActivity.class).setup().get();
        add.findViewById(R.id.rl_video).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(add).getLastRequestedPermission();
        // Intents queued so far are cleared, so the null check below sees only what follows the
        // denial.
        shadowOf(add).clearNextStartedActivities();
        // Both requested permissions are denied, which shows a toast and starts no picker.
        add.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("读取SD卡权限未开启", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(add).getNextStartedActivity());

        // 15001 ms is one over the limit. pick rejects it with a toast and leaves no file chosen.
        File tooLong = VideoJobTest.video("long.mp4", 15001);
        add = VideoJobTest.pick(tooLong);
        assertEquals("请选择视频时间在15秒以内", ShadowToast.getTextOfLatestToast());
        // The name is checked before the file, so an empty name is reported first.
        add.findViewById(R.id.btn_add).performClick();
        assertEquals("填写视频名称", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edit_video_name)).setText("门店");
        add.findViewById(R.id.btn_add).performClick();
        assertEquals("选择视频文件", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        // Exactly 15000 ms is accepted, so the limit is inclusive.
        add = VideoJobTest.pick(VideoJobTest.video("short.mp4", 15000));
        ((EditText) add.findViewById(R.id.edit_video_name)).setText("门店");
        add.findViewById(R.id.btn_add).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        Intent result = shadowOf(add).getResultIntent();
        // The clip's duration goes back to the caller as the long extra "VIDEO_DURING".
        assertEquals(15000, result.getLongExtra("VIDEO_DURING", 0));
    }
}
