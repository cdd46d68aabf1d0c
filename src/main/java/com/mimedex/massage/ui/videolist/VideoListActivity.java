/*
 * Lists the pictures and videos for one advertising slot type, which start passes in the intent
 * extra. onCreate binds views, injects the presenter, attaches itself as the presenter's view and
 * asks for the list. The presenter answers through refreshList, which replaces mDatas and redraws.
 * The adapter reads mDatas directly and picks a video row or an image row from each item's view
 * type. onDestroy detaches the presenter.
 */
package com.mimedex.massage.ui.videolist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimedex.massage.R;
import com.mimedex.massage.base.BaseActivity;
import com.mimedex.massage.ui.videolist.holder.RecyclerItemBaseHolder;
import com.mimedex.massage.ui.videolist.holder.RecyclerItemImageHolder;
import com.mimedex.massage.ui.videolist.holder.RecyclerItemVideoHolder;
import com.mimedex.rylibrary.model.VideoInfo;
import com.mimedex.rylibrary.model.uimodel.VideoModel;
import com.mimedex.rylibrary.presenter.VideoListPresenter;
import com.mimedex.rylibrary.util.C;
import com.mimedex.rylibrary.view.VideoListMvpView;
import com.mimedex.rylibrary.view.widget.Topbar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 会员视频列表: 按广告位类型 (adverType) 列出图片和视频
 */
public class VideoListActivity extends BaseActivity implements VideoListMvpView {
    @Inject
    VideoListPresenter mVideoListPresenter;
    @BindView(R.id.topbar)
    Topbar topbar;
    @BindView(R.id.list_item_recycler)
    RecyclerView videoList;
    /**
     * Owned by this screen: only refreshList changes it, and the adapter takes its count and every
     * row from it.
     */
    private List<VideoInfo> mDatas = new ArrayList<>();

    public static void start(Context context, String adverType) {
        Intent starter = new Intent(context, VideoListActivity.class);
        starter.putExtra(C.IntentKey.ADVERTYPE, adverType);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        ButterKnife.bind(this);
        // Injection must come before attachView, since mVideoListPresenter is null until then.
        getActivityComponent().inject(this);
        mVideoListPresenter.attachView(this);
        topbar.setTttleText("视频").setBackBtnEnable(true).setBackBtnClick().setTopbarClickListener(this);
        videoList.setLayoutManager(new LinearLayoutManager(this));
        videoList.setAdapter(new RecyclerView.Adapter<RecyclerItemBaseHolder>() {
            @Override
            public int getItemViewType(int position) {
                // Each item's own type decides its row: VIEWTYPE_VEDIO gets a video holder, and
                // any other value gets an image holder.
                return mDatas.get(position).getViewType();
            }

            @Override
            public RecyclerItemBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                if (viewType == VideoModel.VIEWTYPE_VEDIO) return new RecyclerItemVideoHolder(VideoListActivity.this,
                        LayoutInflater.from(VideoListActivity.this).inflate(R.layout.item_video_list_video, parent, false));
                return new RecyclerItemImageHolder(VideoListActivity.this,
                        LayoutInflater.from(VideoListActivity.this).inflate(R.layout.item_video_list_image, parent, false));
            }

            // The cast holds for both holder kinds, since the video holder extends the image
            // holder; onBind then runs the video holder's override for video rows.
            @Override
            public void onBindViewHolder(RecyclerItemBaseHolder holder, int position) {
                ((RecyclerItemImageHolder) holder).onBind(position, mDatas.get(position));
            }

            @Override
            public int getItemCount() {
                return mDatas.size();
            }
        });
        // Requested last, after the adapter is set, so refreshList always finds an adapter to
        // notify; a missing extra is passed on as null.
        mVideoListPresenter.getVideoList(getIntent().getStringExtra(C.IntentKey.ADVERTYPE));
    }

    @Override
    public void refreshList(List<VideoInfo> list) {
        mDatas.clear();
        // A null list simply empties the screen.
        if (list != null) mDatas.addAll(list);
        videoList.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching means the presenter no longer holds a reference to the closed screen.
        mVideoListPresenter.detachView();
    }
}
