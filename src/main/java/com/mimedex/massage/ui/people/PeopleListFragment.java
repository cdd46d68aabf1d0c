/*
 * Shows a searchable, filterable list of people fetched page by page from ApiService, under a top
 * bar for city, search, messages and address. One SearchParamsInfo object is the shared state: the
 * filter popup, the sort popup and the page fetcher all write into it, and each fetch sends it as
 * it stands. onCreateView binds the views and registers with the event bus, and onActivityCreated
 * wires the list; onDestroyView undoes both. Plain-string bus events update the city, the address
 * prompt and the message icon.
 */
package com.mimedex.massage.ui.people;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.mimedex.massage.R;
import com.mimedex.massage.base.BaseFragment;
import com.mimedex.massage.ui.home.SwitchCityActivity;
import com.mimedex.massage.ui.home.adapter.PeopleHomeAdapter;
import com.mimedex.massage.ui.people.filtratepopup.FiltratePopupWindow;
import com.mimedex.massage.ui.people.sortpopup.SortPopupWindow;
import com.mimedex.massage.ui.search.SearchActivity;
import com.mimedex.rylibrary.api.ApiService;
import com.mimedex.rylibrary.base.ResultBase;
import com.mimedex.rylibrary.base.refreshlist.IDataResultDelegate;
import com.mimedex.rylibrary.base.refreshlist.IRefreshViewDataFetcher;
import com.mimedex.rylibrary.comui.SystemNotifActivity;
import com.mimedex.rylibrary.comui.WebViewActivity;
import com.mimedex.rylibrary.model.MerchantInfo;
import com.mimedex.rylibrary.model.params.SearchParamsInfo;
import com.mimedex.rylibrary.model.uimodel.SortItem;
import com.mimedex.rylibrary.util.CacheHelper;
import com.mimedex.rylibrary.util.FileUtil;
import com.mimedex.rylibrary.util.LogX;
import com.mimedex.rylibrary.view.widget.RYEmptyView;
import com.mimedex.rylibrary.view.widget.RefreshListDelegateView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PeopleListFragment extends BaseFragment {
    @BindView(R.id.edit_query)
    TextView editQuery;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.topbar)
    AutoRelativeLayout topbar;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.image_news)
    ImageView imageNews;
    @BindView(R.id.tv_filtrate)
    TextView tvFiltrate;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.list)
    RecyclerView rvPeople;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.emptyview)
    RYEmptyView emptyview;
    @BindView(R.id.refresh_delegate_view)
    RefreshListDelegateView refreshDelegateView;
    Unbinder unbinder;

    @Inject
    ApiService mApiService;
    /**
     * The click handler reads items back from this adapter by position, and the result delegate
     * replaces or appends its data.
     */
    private PeopleHomeAdapter mPeopleHomeAdapter;//首页的采用首页的
    private FiltratePopupWindow mFiltratePopupWindow;
    private SortPopupWindow mSortPopupWindow;
    /**
     * One request object is reused for every fetch, so filter and sort choices stay in it until
     * changed and a load-more page uses the same criteria as the refresh before it.
     */
    private SearchParamsInfo mParamsInfo = new SearchParamsInfo();

    public static PeopleListFragment newInstance() {

        Bundle args = new Bundle();
        PeopleListFragment fragment = new PeopleListFragment();
        fragment.setArguments(args);
        return fragment;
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before initView runs in onActivityCreated, because the data
        // source calls mApiService as soon as the first refresh starts.
        getFragmentComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogX.d(TAG, "onCreateView() called with: inflater = [" + inflater + "], container = [" + container + "], savedInstanceState = [" + savedInstanceState + "]");
        mContentView = inflater.inflate(R.layout.fragment_people_list, container, false);
        // Views are bound before registering with the bus, because the subscriber below writes to
        // bound views such as tvLocation.
        unbinder = ButterKnife.bind(this, mContentView);
        registerBus();
        return mContentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        LogX.d(TAG, "onActivityCreated() called with: savedInstanceState = [" + savedInstanceState + "]");
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        // The message icon starts selected when the cache says a message is waiting; the bus
        // handler below keeps it in step afterwards.
        imageNews.setSelected(CacheHelper.getInstance().isHasMessage());
        mFiltratePopupWindow = new FiltratePopupWindow(mContext);
        mFiltratePopupWindow.setOkFiltrateListener(new FiltratePopupWindow.OkFiltrateListener() {
            @Override
            public void OnOkClick(String age, String typeNum, String sex) {
                LogX.d(TAG, "OnOkClick() called with: age = [" + age + "], typeNum = [" + typeNum + "], sex = [" + sex + "]");
                // An empty choice is stored as null rather than as an empty string, so clearing a
                // choice replaces any value set by an earlier confirm.
                mParamsInfo.setAge(TextUtils.isEmpty(age) ? null : age);
                mParamsInfo.setTypeNum(TextUtils.isEmpty(typeNum) ? null : typeNum);
                mParamsInfo.setUserSex(TextUtils.isEmpty(sex) ? null : sex);
                // Each confirmed filter starts a refresh on refreshDelegateView so the list
                // reflects the new criteria.
                refreshDelegateView.startRefresh();
            }
        });
        mSortPopupWindow = new SortPopupWindow(mContext);
        mSortPopupWindow.setOnSortSelectListener(new SortPopupWindow.OnSortSelectListener() {
            @Override
            public void onSelect(SortItem sortItem) {
                // The sort code becomes the request type. Only code "2" attaches the cached
                // latitude and longitude; any other code sets both to null, so coordinates left by
                // an earlier "2" sort are not sent along.
                mParamsInfo.setType(sortItem.displayCode());
                if (sortItem.displayCode().equals("2")){
                    mParamsInfo.setLatitude(CacheHelper.getInstance().getLatitude());
                    mParamsInfo.setLongitude(CacheHelper.getInstance().getLongitude());
                }else {
                    mParamsInfo.setLatitude(null);
                    mParamsInfo.setLongitude(null);
                }
                refreshDelegateView.startRefresh();
            }
        });

        rvPeople.setNestedScrollingEnabled(false);
        rvPeople.setBackgroundColor(ContextCompat.getColor(mContext,R.color.bg_white));
        rvPeople.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with an empty list, and rows appear once the first refresh result
        // reaches onRefreshResult.
        mPeopleHomeAdapter = new PeopleHomeAdapter<>(mContext, R.layout.item_home_people_view, new ArrayList<>());
        rvPeople.setAdapter(mPeopleHomeAdapter);
        mPeopleHomeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes the adapter's current data, and each item is cast to
                // MerchantInfo. With shopNum "S1" and user number "U9" the path becomes
                // "app/page/technician_details?shopNum=S1&userNum=U9", which FileUtil.getH5Url
                // turns into the page opened in WebViewActivity.
                MerchantInfo peopleInfo = (MerchantInfo) mPeopleHomeAdapter.getDatas().get(position);
                String url = String.format("app/page/technician_details?" +
                                "shopNum=%s&userNum=%s",
                        peopleInfo.shopNum,app.getCurrentUserNum()
                );
                WebViewActivity.start(mContext, "", FileUtil.getH5Url(url));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        refreshDelegateView.setDataSource(new IRefreshViewDataFetcher() {
            @Override
            public Object fetchData(int currentPage) {
                mParamsInfo.setPageNum(currentPage);
                mParamsInfo.setShopType(MerchantInfo.TYPE_PEOPLE);
                mParamsInfo.setMemberLevel(getMemberLevel());
                return mApiService.obtainListInfo(mParamsInfo);
            }
        }).setDataResultDelegate(new IDataResultDelegate() {
            @Override
            public void onResult(ResultBase data) {

            }

            @Override
            public void onRefreshResult(List data, String key) {
                mPeopleHomeAdapter.setDatas(data);
                mPeopleHomeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadMoreResult(List data, String key) {
                mPeopleHomeAdapter.addDatas(data);
                mPeopleHomeAdapter.notifyDataSetChanged();
            }
        });
        // The first load starts only after the data source and the result delegate are set, so its
        // results have somewhere to go.
        refreshDelegateView.startRefresh();
        // The city is read from the cache here; later changes arrive as LOCATION_SUCCESS or
        // UPDATE_CITY_NAME events.
        tvLocation.setText(CacheHelper.getInstance().getCity());
        CacheHelper.getInstance().getUserAddress();
    }

    @Override
    public void onDestroyView() {
        LogX.d(TAG, "onDestroyView() called");
        super.onDestroyView();
        unbinder.unbind();
        unRegisterBus();
    }

    @OnClick({R.id.tv_filtrate, R.id.tv_sort})
    public void onViewClicked(View view) {
        LogX.d(TAG, "onViewClicked() called with: view = [" + view + "]");
        switch (view.getId()) {
            case R.id.tv_filtrate:
                if (tvSort.isSelected()) {
                    tvSort.setSelected(false);
                }
                if (mSortPopupWindow.isShowing()) {
                    mSortPopupWindow.dismiss();
                }
                if (!tvFiltrate.isSelected()) {
                    mFiltratePopupWindow.showAsDropDown(view);
                    view.setSelected(true);
                } else {
                    mFiltratePopupWindow.dismiss();
                    view.setSelected(false);
                }
                break;
            case R.id.tv_sort:
                if (tvFiltrate.isSelected()) {
                    tvFiltrate.setSelected(false);
                }
                if (mFiltratePopupWindow.isShowing()) {
                    mFiltratePopupWindow.dismiss();
                }
                if (!tvSort.isSelected()) {
                    mSortPopupWindow.showAsDropDown(view);
                    view.setSelected(true);
                } else {
                    mSortPopupWindow.dismiss();
                    view.setSelected(false);
                }
                break;
        }
    }


    @OnClick(R.id.edit_query)
    public void onViewClicked() {
        SearchActivity.start(mContext);
    }

    @OnClick(R.id.tv_location)
    public void onLocationViewClicked() {
            showActivity(SwitchCityActivity.class);
    }

    @OnClick(R.id.image_news)
    public void onNewsViewClicked() {
        SystemNotifActivity.start(mContext);
    }

    @OnClick(R.id.tv_address)
    public void onAddressViewClicked() {
        String noAddress = String.format("app/page/no_address?userNum=%s",
                app.getCurrentUserNum()
        );
        WebViewActivity.start(mContext, "", FileUtil.getH5Url(noAddress));
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void locationSuccess(String event) {
        if (event.equals("LOCATION_SUCCESS")) {
            tvLocation.setText(CacheHelper.getInstance().getCity());
        } else if (event.equals("refresh_user_info")) {
            tvAddress.setVisibility(CacheHelper.getInstance().hasDeafultAddress() ? View.GONE : View.VISIBLE);
        } else if (event.equals("UPDATE_CITY_NAME")) {
            tvLocation.setText(CacheHelper.getInstance().getCity());
        } else if (event.equals("ACTION_MESSAGE_RECEIVED")) {
            imageNews.setSelected(CacheHelper.getInstance().isHasMessage());
        } else if (event.equals("ACTION_MESSAGE_RECEIVED_OPEN")) {
            imageNews.setSelected(CacheHelper.getInstance().isHasMessage());
        }
    }
}
