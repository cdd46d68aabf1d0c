/*
 * Shows a paged list of system notifications. start clears the cached has-message flag and posts
 * an event string on EventBus before launching the screen. onCreate injects mApiService, then
 * initView binds the views and updateUI wires the RecyclerView, the adapter and the
 * RefreshListDelegateView. The delegate view's data source writes the page number into the shared
 * smsParams and calls the API. Refresh results replace the adapter's data and load-more results
 * are appended to it.
 */
package com.mimedex.rylibrary.comui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.mimedex.rylibrary.R;
import com.mimedex.rylibrary.api.ApiService;
import com.mimedex.rylibrary.base.ComBaseActivity;
import com.mimedex.rylibrary.base.ResultBase;
import com.mimedex.rylibrary.base.refreshlist.IDataResultDelegate;
import com.mimedex.rylibrary.base.refreshlist.IRefreshViewDataFetcher;
import com.mimedex.rylibrary.model.params.SmsParams;
import com.mimedex.rylibrary.util.CacheHelper;
import com.mimedex.rylibrary.view.widget.RYEmptyView;
import com.mimedex.rylibrary.view.widget.RefreshListDelegateView;
import com.mimedex.rylibrary.view.widget.Topbar;
import com.zhy.autolayout.utils.AutoUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SystemNotifActivity extends ComBaseActivity {

    /**
     * Filled during getComActivityComponent().inject(this) in onCreate and null before that, so no
     * fetch may run before injection.
     */
    @Inject
    ApiService mApiService;

    private Topbar topbar;
    private RecyclerView list;
    private SystemNotifAdapter mAdapter;
    private BGARefreshLayout refreshLayout;
    private RYEmptyView emptyview;
    private RefreshListDelegateView refreshDelegateView;

    /**
     * 消息列表请求参数
     */
    private SmsParams smsParams = new SmsParams();

    public static void start(Context context) {
        CacheHelper.getInstance().setHasMessage(false);
        EventBus.getDefault().post("ACTION_MESSAGE_RECEIVED_OPEN");
        Intent starter = new Intent(context, SystemNotifActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_system_notif);
        // Injection must come before updateUI, because the data source set up there calls
        // mApiService.
        getComActivityComponent().inject(this);

        // initView must run first, because updateUI dereferences topbar, list and
        // refreshDelegateView.
        initView();
        updateUI();
    }

    private void updateUI() {
        topbar.setBackBtnClick()
                .setTttleText("系统通知")
                .setBackBtnEnable(true)
                .setTopbarClickListener(this);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with an empty list and receives real rows only through the result
        // delegate below.
        mAdapter = new SystemNotifAdapter(mContext, R.layout.item_system_notif_view, new ArrayList<>());
        list.setAdapter(mAdapter);
        list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                int pos = parent.getChildAdapterPosition(view);
                // The first row (pos 0) gets a top gap and a bottom gap of
                // getPercentHeightSize(26). Every other row gets only the bottom gap, so adjacent
                // rows are separated by one gap, not two.
                outRect.set(0, pos == 0 ? AutoUtils.getPercentHeightSize(26) : 0, 0, AutoUtils.getPercentHeightSize(26));
            }
        });


        refreshDelegateView.setDataSource(new IRefreshViewDataFetcher() {
            @Override
            public Object fetchData(int currentPage) {
                // The single smsParams instance is updated in place before each request, so it
                // always carries the page that was last requested.
                smsParams.setPageNum(currentPage);
                // The call result goes back to the delegate view as an untyped Object; its real
                // type is whatever ApiService.smsinfoList returns.
                return mApiService.smsinfoList(app.getCurrentUserNum(), smsParams);
            }
        }).setDataResultDelegate(new IDataResultDelegate() {
            @Override
            public void onRefreshResult(List dataList, String tag) {
                // A refresh discards earlier pages by replacing the adapter's list with dataList.
                mAdapter.setDatas(dataList);
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void onLoadMoreResult(List dataList, String tag) {
                // Load-more appends the next page to the list that the adapter already holds.
                mAdapter.addDatas(dataList);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onResult(ResultBase resultBase) {

            }
        });
        // Starts the first request, after both the data source and the result delegate have been
        // set.
        refreshDelegateView.refreshWithLoading();
    }

    private void initView() {
        topbar = findViewById(R.id.topbar);
        list = findViewById(R.id.list);
        refreshLayout = findViewById(R.id.refresh_layout);
        emptyview = findViewById(R.id.emptyview);
        refreshDelegateView = findViewById(R.id.refresh_delegate_view);
    }
}
