/*
 * Shows the current user's points-exchange records as a paged, pull-to-refresh list. onCreate
 * binds views, injects mApiService and then calls initView. initView wires the adapter to a
 * RefreshListDelegateView, which asks fetchData for each page and passes the results back through
 * the result delegate.
 */
package com.mimedex.massage.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.mimedex.massage.R;
import com.mimedex.massage.base.BaseActivity;
import com.mimedex.rylibrary.api.ApiService;
import com.mimedex.rylibrary.base.ResultBase;
import com.mimedex.rylibrary.base.refreshlist.IDataResultDelegate;
import com.mimedex.rylibrary.base.refreshlist.IRefreshViewDataFetcher;
import com.mimedex.rylibrary.model.RecordInfo;
import com.mimedex.rylibrary.model.params.RecordParams;
import com.mimedex.rylibrary.view.widget.RYEmptyView;
import com.mimedex.rylibrary.view.widget.RefreshListDelegateView;
import com.mimedex.rylibrary.view.widget.Topbar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 我的-积分-兑换明细
 */
public class IntegralExchangeListActivity extends BaseActivity implements Topbar.onTopbarClickListener {
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.emptyview)
    RYEmptyView emptyview;
    @BindView(R.id.topbar)
    Topbar topbar;
    @BindView(R.id.refresh_delegate_view)
    RefreshListDelegateView refreshDelegateView;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    /**
     * 请求参数
     */
    private RecordParams params = new RecordParams();
    private IntegralExchangeListAdapter adapter;
    @Inject
    ApiService mApiService;

    public static void start(Context context) {
        Intent starter = new Intent(context, IntegralExchangeListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_exchange_list);
        ButterKnife.bind(this);
        // Injection runs before initView because fetchData calls mApiService.
        getActivityComponent().inject(this);
        initView();
    }

    private void initView() {
        topbar.setTttleText("明细").setBackBtnClick().setBackBtnEnable(true).setTopbarClickListener(this);
        adapter = new IntegralExchangeListAdapter(mContext, new ArrayList<RecordInfo>(), R.layout.list_item_exchange_details);
        list.setAdapter(adapter);
        // The fetcher returns the API call object itself; the delegate view consumes it and
        // reports lists to the result delegate below.
        refreshDelegateView.setDataSource(new IRefreshViewDataFetcher() {
            @Override
            public Object fetchData(int currentPage) {
                // The same params object is reused for every page, so each call rewrites the page
                // number and forces consumType to null and userType to "3".
                params.setPageNum(currentPage);
                params.setConsumType(null);
                params.setUserType("3");
                return mApiService.recordList(app.getCurrentUserNum(), params);
            }
        }).setDataResultDelegate(new IDataResultDelegate() {
            @Override
            public void onRefreshResult(List datas, String msg) {
                // A refresh replaces the adapter's whole list, while load-more appends to it.
                adapter.setData(datas);
            }

            @Override
            public void onLoadMoreResult(List datas, String msg) {
                adapter.addData(datas);
            }

            @Override
            public void onResult(ResultBase data) {

            }
        });
        // Starts the first page load with its loading state.
        refreshDelegateView.refreshWithLoading();
    }
}
