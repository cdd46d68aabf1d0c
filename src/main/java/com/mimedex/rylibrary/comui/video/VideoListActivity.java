/*
 * Shows the shop's uploaded videos as a paged list, and lets the user delete a video or add a new
 * one. Pages come from ApiService.videoList through RefreshListDelegateView: a refresh replaces
 * the adapter's data and a load-more appends to it. Each result also sets this activity's own
 * result to the total video count. An added video comes back from VideoAddActivity; then the
 * presenter fetches an upload token, qiNiuUpToken uploads the cover and file with FileUploader,
 * and the presenter records the video. After a change, the presenter's refreshList callback
 * reloads the list.
 */
package com.mimedex.rylibrary.comui.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.mimedex.rylibrary.R;
import com.mimedex.rylibrary.api.ApiService;
import com.mimedex.rylibrary.base.ComBaseActivity;
import com.mimedex.rylibrary.base.PageInfoBase;
import com.mimedex.rylibrary.base.ResultBase;
import com.mimedex.rylibrary.base.refreshlist.IDataResultDelegate;
import com.mimedex.rylibrary.base.refreshlist.IRefreshViewDataFetcher;
import com.mimedex.rylibrary.model.TokenInfo;
import com.mimedex.rylibrary.model.VideoInfo;
import com.mimedex.rylibrary.model.params.VideoListParams;
import com.mimedex.rylibrary.presenter.VideoPresenter;
import com.mimedex.rylibrary.util.FileUploader;
import com.mimedex.rylibrary.util.LogX;
import com.mimedex.rylibrary.util.StringUtil;
import com.mimedex.rylibrary.view.VideoMvpView;
import com.mimedex.rylibrary.view.widget.RYEmptyView;
import com.mimedex.rylibrary.view.widget.RefreshListDelegateView;
import com.mimedex.rylibrary.view.widget.Topbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class VideoListActivity extends ComBaseActivity implements View.OnClickListener, VideoMvpView {

    /**
     * This request code marks VideoAddActivity's result in onActivityResult.
     */
    private static final int REQUEST_CODE = 23;
    private Topbar topbar;
    private RecyclerView list;
    private BGARefreshLayout refreshLayout;
    private RYEmptyView emptyview;
    @Inject
    ApiService mApiService;
    private RefreshListDelegateView refreshDelegateView;
    private Button btnAdd;
    private VideoListAdapter mAdapter;
    /**
     * One params object is reused for every page request; fetchData updates the shop and page
     * number on it before each call.
     */
    private VideoListParams params = new VideoListParams();
    @Inject
    VideoPresenter mVideoPresenter;

    public static void start(Context context) {
        Intent intent = new Intent(context, VideoListActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_video);
        getComActivityComponent().inject(this);
        // The presenter is only set by injection, so attachView has to come after the inject call
        // above.
        mVideoPresenter.attachView(this);
        findView();
        initView();
    }

    private void initView() {
        topbar.setBackBtnEnable(true).setBackBtnClick()
                .setTttleText("视频介绍")
                .setTopbarClickListener(this);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new VideoListAdapter(mContext, R.layout.item_video_view, new ArrayList<>());
        // A delete tap sends only the item's video number to the presenter; the row stays in the
        // list until the list is reloaded.
        mAdapter.setVideoDelete(new VideoListAdapter.VideoDelete() {
            @Override
            public void delete(VideoInfo videoInfo) {
                mVideoPresenter.videoDelete(videoInfo.getVideoNum());
            }
        });
        list.setAdapter(mAdapter);
        list.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

        refreshDelegateView.setDataSource(new IRefreshViewDataFetcher() {
            @Override
            public Object fetchData(int pageNo) {
                // The shop number is read fresh on every fetch rather than once, so each page asks
                // for the current shop.
                params.setShopNum(app.getShopNum());
                params.setPageNum(pageNo);
                return mApiService.videoList(params);
            }
        }).setDataResultDelegate(new IDataResultDelegate() {
            @Override
            public void onRefreshResult(List datas, String tag) {
                // A refresh replaces the adapter's list with the fetched one, while load-more adds
                // to it; in both cases the view is redrawn here, because the adapter's setters
                // don't redraw it.
                mAdapter.setDatas(datas);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadMoreResult(List datas, String tag) {
                mAdapter.addDatas(datas);
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void onResult(ResultBase result) {
                // result.obj is cast to PageInfoBase to read the total count. setResult runs on
                // every page result, so the count from the latest response is what the caller gets
                // when this activity finishes.
                PageInfoBase pageInfoBase = (PageInfoBase) result.obj;
                int totalCount = pageInfoBase.totalCount;
                Intent intent = new Intent();
                intent.putExtra("VIDEO_COUNT", totalCount);
                setResult(RESULT_OK, intent);
            }
        });
        // The first page is loaded as soon as the list and data source are set up.
        refreshDelegateView.refreshWithLoading();
    }

    private void findView() {
        topbar = findViewById(R.id.topbar);
        list = findViewById(R.id.list);
        refreshLayout = findViewById(R.id.refresh_layout);
        emptyview = findViewById(R.id.emptyview);
        refreshDelegateView = findViewById(R.id.refresh_delegate_view);
        btnAdd = findViewById(R.id.btn_add);
        btnAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (R.id.btn_add == v.getId()) {
            Intent intent = new Intent(mContext, VideoAddActivity.class);
            // startActivityForResult is used so that VideoAddActivity's name, path, cover and
            // duration come back to onActivityResult.
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached here, which ends the attach made in onCreate.
        mVideoPresenter.detachView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogX.d(TAG, "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        if (REQUEST_CODE == requestCode && RESULT_OK == resultCode) {
            String videoName = data.getStringExtra("VIDEONAME");
            String filePath = data.getStringExtra("VIDEOPATH");
            String coverPath = data.getStringExtra("COVERPATH");
            // If the duration extra is missing, 0 is used.
            long videoDuring = data.getLongExtra("VIDEO_DURING", 0);
            LogX.d(TAG, String.format(Locale.getDefault(), "videoName: %s, filePath: %s, coverPath: %s, videoDuring: %s",
                    videoName, filePath, coverPath, videoDuring));
            // The presenter carries the four values through the token request and passes them back
            // to qiNiuUpToken together with the token.
            mVideoPresenter.getQiniuToken(coverPath, filePath, videoName, videoDuring);
        }
    }


    @Override
    public void qiNiuUpToken(TokenInfo upTokenInfo, String coverPath, String filePath, String videoName, long videoDuring) {
        // The loading view is dismissed in both callbacks, whether the upload succeeds or fails.
        showLoadingView("上传中...");
        FileUploader.getInstance().upLoad(app.getShopNum(), StringUtil.getTimeStr(), coverPath, filePath,
                upTokenInfo.getBaseUrl(), upTokenInfo.getToken(), new FileUploader.UploadCallback() {
                    @Override
                    public void onComplete(FileUploader.VideoUploadInfo info) {
                        dissMissLoading();
                        // The duration goes to videoAdd as a decimal string of the same
                        // milliseconds value, for example 12000 becomes "12000".
                        mVideoPresenter.videoAdd(app.getShopNum(), info.videoThumbQiniuUrl,
                                String.valueOf(videoDuring), videoName, info.videoQiniuUrl);
                    }

                    @Override
                    public void onFail(String error) {
                        showToast(error);
                        dissMissLoading();
                    }
                });
    }

    @Override
    public void refreshList() {
        refreshDelegateView.refreshWithLoading();
    }

}
