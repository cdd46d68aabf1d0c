/*
 * Fragment listing orders filtered by the status string given to newInstance. Once the view is
 * bound, initView sets up a spaced RecyclerView and gives RefreshListDelegateView a fetcher that
 * asks the API for one page. Refreshed or appended results go into OrderRecyclerViewAdapter.
 * Tapping an order opens its detail page in a web view when logged in. Payment-success and login
 * bus events trigger a fresh load, and onDestroyView unbinds the views and leaves the bus.
 */
package com.mimedex.massage.ui.order;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.mimedex.massage.R;
import com.mimedex.massage.base.BaseFragment;
import com.mimedex.rylibrary.api.ApiService;
import com.mimedex.rylibrary.base.Event;
import com.mimedex.rylibrary.base.ResultBase;
import com.mimedex.rylibrary.base.refreshlist.IDataResultDelegate;
import com.mimedex.rylibrary.base.refreshlist.IRefreshViewDataFetcher;
import com.mimedex.rylibrary.comui.WebViewActivity;
import com.mimedex.rylibrary.model.params.OrderListParams;
import com.mimedex.rylibrary.model.uimodel.IOrder;
import com.mimedex.rylibrary.util.CommonUtil;
import com.mimedex.rylibrary.util.FileUtil;
import com.mimedex.rylibrary.view.widget.RYEmptyView;
import com.mimedex.rylibrary.view.widget.RefreshListDelegateView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OrderListFragment extends BaseFragment {

    //订单状态
    private static final String ORDERSTATUS = "ORDERSTATUS";
    @Inject
    ApiService mApiService;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.emptyview)
    RYEmptyView emptyview;
    @BindView(R.id.refresh_delegate_view)
    RefreshListDelegateView refreshDelegateView;

    /**
     * Read from the arguments in onCreate; it stays null when none were set and is passed to every
     * fetch as it is.
     */
    private String orderStatusString;

    private ArrayList<IOrder> mDatas;
    private OrderRecyclerViewAdapter mAdapter;

    Unbinder unbinder;
    /**
     * A single params object reused by every fetch; each call overwrites page, status and user
     * number before the request.
     */
    private OrderListParams orderListParams = new OrderListParams();

    public static OrderListFragment newInstance(String status) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putString(ORDERSTATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);
        if (getArguments() != null) {
            orderStatusString = getArguments().getString(ORDERSTATUS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.fragment_order_list, container, false);
        unbinder = ButterKnife.bind(this, mContentView);
        // Bus registration lasts as long as the view: a page's view is rebuilt without onCreate.
        registerBus();
        return mContentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreateView, after the views have been bound.
        initView();
    }

    private void initView() {
        mDatas = new ArrayList<>();
        // The adapter gets this list first, but setDatas later swaps in the refreshed list, so
        // clicks read from the adapter, not from mDatas.
        mAdapter = new OrderRecyclerViewAdapter(mContext, mDatas);
        list.setAdapter(mAdapter);
        list.setLayoutManager(new LinearLayoutManager(mContext));

        list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Sides get 10dp; the first item gets 10dp on top, the last 10dp below and the
                // rest 5dp. With three items, neighbours are 5+5 = 10dp apart, matching the outer
                // edges.
                int pos = parent.getChildAdapterPosition(view);

                outRect.set(CommonUtil.dp2px(mContext, 10),
                        CommonUtil.dp2px(mContext, pos == 0 ? 10 : 5),
                        CommonUtil.dp2px(mContext, 10),
                        CommonUtil.dp2px(mContext, pos != parent.getAdapter().getItemCount() - 1 ? 5 : 10));

            }

        });

        refreshDelegateView.setDataSource(new IRefreshViewDataFetcher() {
            @Override
            public Object fetchData(int pageIndex) {

                orderListParams.setPageNum(pageIndex);
                orderListParams.setOrderStatusString(orderStatusString);
                orderListParams.setUserNum(app.getCurrentUserNum());

                return mApiService.obtainOrderList(orderListParams);
            }
        }).setDataResultDelegate(new IDataResultDelegate() {
            @Override
            public void onRefreshResult(List datas, String msg) {
                // A refresh replaces the whole list and load-more appends; each needs
                // notifyDataSetChanged because the adapter methods do not notify.
                mAdapter.setDatas(datas);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadMoreResult(List datas, String msg) {
                mAdapter.addDatas(datas);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onResult(ResultBase result) {

            }
        });

        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes the adapter's current list, which may be the list installed by
                // the last refresh.
                IOrder orderInfo = mAdapter.getDatas().get(position);

                //开启订单详情
                if (isLogin()) {
                    // The detail page is a web page addressed by order number and current user;
                    // nothing opens when the user is not logged in.
                    String url = String.format("app/page/order?orderNum=%s&userNum=%s", orderInfo.getOrderNum(), app.getCurrentUserNum());
                    WebViewActivity.start(mContext, "", FileUtil.getH5Url(url));
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Loads the first page as soon as the list is wired.
        refreshDelegateView.refreshWithLoading();
    }

    /**
     * 支付成功后刷新订单列表
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(Event event) {
        // Both key and value must be "PAY_SUCCESS" before a reload.
        if (event.key.equals("PAY_SUCCESS")) {
            if (event.value.equals("PAY_SUCCESS")) {
                refreshDelegateView.refreshWithLoading();
            }
        }
    }

    /**
     * 登录后刷新订单列表（LoginActivity 登录成功时发出 "login_success"）
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void loginSuccess(String event) {
        if (event.equals("login_success")) {
            refreshDelegateView.refreshWithLoading();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and leaves the bus, matching the registration in onCreateView, so
        // a rebuilt view registers again.
        unbinder.unbind();
        unRegisterBus();
    }
}
