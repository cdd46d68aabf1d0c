/*
 * Drives the home screen: a pull-to-refresh list whose first row is a banner header, followed by
 * sections built from one home answer. The injected presenter is attached when the view is made.
 * It is asked for data from initView, on every pull and on a location event, and it answers
 * through obtainHomeDatasSuccess and refreshFinish. createDatas refills the shared mDatas list in
 * place and notifies the header wrapper, so the adapter sees the new rows. Clicks on items, on the
 * banner and on the top bar open native screens or web pages built from relative paths, many of
 * them carrying the current user number.
 */
package com.mimedex.massage.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.mimedex.massage.R;
import com.mimedex.massage.base.BaseFragment;
import com.mimedex.massage.ui.home.adapter.HomeRecyclerViewAdapter;
import com.mimedex.massage.ui.home.viewholder.AdverListHolder;
import com.mimedex.massage.ui.my.AccountActivity;
import com.mimedex.massage.ui.my.VIPMemberCardActivity;
import com.mimedex.massage.ui.search.SearchActivity;
import com.mimedex.massage.ui.videolist.VideoListActivity;
import com.mimedex.rylibrary.comui.SystemNotifActivity;
import com.mimedex.rylibrary.comui.WebViewActivity;
import com.mimedex.rylibrary.model.AdverInfo;
import com.mimedex.rylibrary.model.HomeInfo;
import com.mimedex.rylibrary.model.MealInfo;
import com.mimedex.rylibrary.model.MerchantInfo;
import com.mimedex.rylibrary.model.TypeInfo;
import com.mimedex.rylibrary.model.User;
import com.mimedex.rylibrary.presenter.HomePresenter;
import com.mimedex.rylibrary.util.CacheHelper;
import com.mimedex.rylibrary.util.CommonUtil;
import com.mimedex.rylibrary.util.FileUtil;
import com.mimedex.rylibrary.util.LogX;
import com.mimedex.rylibrary.view.HomeMvpView;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * @description: 首页
 */
public class HomeFragment extends BaseFragment implements HomeMvpView {

    /**
     * Returned by ButterKnife.bind in onCreateView and used once in onDestroyView to clear the
     * bound views.
     */
    Unbinder unbinder;
    /**
     * Filled by the fragment component in onCreate; it must be set before onCreateView calls
     * attachView.
     */
    @Inject
    HomePresenter mPresenter;
    @BindView(R.id.edit_query)
    TextView editQuery;
    @BindView(R.id.topbar)
    AutoRelativeLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.image_news)
    ImageView imageNews;

    /**
     * Holds one map per home section, each with a single key that the adapter reads: icon, combo,
     * people and merchant, in that order. The adapter is handed this same list object, so it is
     * cleared and refilled rather than replaced.
     */
    private ArrayList<Map<String, List<?>>> mDatas;
    /**
     * Wraps mAdapter so the banner header sits at position zero ahead of the sections.
     */
    private HeaderAndFooterWrapper mWrapper;
    private HomeRecyclerViewAdapter mAdapter;
    /**
     * Created in initView. onResume and onPause call into it, so initView must have run before the
     * fragment resumes.
     */
    private ViewHolder mHeaderViewHolder;

    /**
     * Sets an empty arguments bundle, so getArguments() is non-null in onCreate.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogX.d(TAG, "onCreate() called with: savedInstanceState = [" + savedInstanceState + "]");

        // Injection fills mPresenter, which onCreateView and initView use without a null check.
        getFragmentComponent().inject(this);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogX.d(TAG, "onCreateView() called with: inflater = [" + inflater + "], container = [" + container + "], savedInstanceState = [" + savedInstanceState + "]");

        mContentView = inflater.inflate(R.layout.fragment_home_list, container, false);
        unbinder = ButterKnife.bind(this, mContentView);
        // Attached here and detached in onDestroyView, so presenter callbacks are tied to the
        // view's lifetime. The bus too: its handler writes to the bound views.
        mPresenter.attachView(this);
        registerBus();
        return mContentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        LogX.d(TAG, "onActivityCreated() called with: savedInstanceState = [" + savedInstanceState + "]");

        super.onActivityCreated(savedInstanceState);
        // Runs once the activity is created, after onCreateView has bound the views and attached
        // the presenter.
        initView();
    }

    private void initView() {

        // The news icon is shown selected while the cache reports an unread message; the bus
        // handler updates it later.
        imageNews.setSelected(CacheHelper.getInstance().isHasMessage());
        // The location or city may be known before this view exists.
        tvLocation.setText(CacheHelper.getInstance().getCity());

        list.setLayoutManager(new LinearLayoutManager(mContext));

        // mDatas starts empty, so the list shows only the header until the first answer arrives.
        mDatas = new ArrayList<>();
        mAdapter = new HomeRecyclerViewAdapter(mContext, mDatas);
        mWrapper = new HeaderAndFooterWrapper(mAdapter);

        // The holder is built first so that its root view can be added as the wrapper's header
        // before the wrapper is set on the list.
        mHeaderViewHolder = new ViewHolder();
        mWrapper.addHeaderView(mHeaderViewHolder.rootView);
        list.setAdapter(mWrapper);

        // Each handler builds a relative path with String.format and opens it in WebViewActivity
        // with an empty title, after passing it through FileUtil.getH5Url.
        mAdapter.setHomeItemClick(new HomeRecyclerViewAdapter.HomeItemClick() {
            @Override
            public void onComboItemClick(MealInfo mealInfo) {
                // For example, meal number M1 and user U1 give
                // app/page/mealinfo_details?mealInfoNum=M1&userNum=U1.
                String packageDetails = String.format("app/page/mealinfo_details?mealInfoNum=%s&userNum=%s", mealInfo.mealInfoNum, app.getCurrentUserNum());
                WebViewActivity.start(mContext, "", FileUtil.getH5Url(packageDetails));
            }

            @Override
            public void onPeopleItemClick(MerchantInfo merchantInfo) {
                LogX.d(TAG, "onPeopleItemClick() called with: merchantInfo = [" + merchantInfo + "]");
                String url = String.format("app/page/technician_details?shopNum=%s&userNum=%s", merchantInfo.shopNum, app.getCurrentUserNum());
                WebViewActivity.start(mContext, "", FileUtil.getH5Url(url));
            }

            @Override
            public void onMerchantItemClick(MerchantInfo merchantInfo) {
                String url = String.format("app/page/merchant_details?shopNum=%s&userNum=%s", merchantInfo.shopNum, app.getCurrentUserNum());
                WebViewActivity.start(mContext, "", FileUtil.getH5Url(url));
            }

            @Override
            public void onTypeItemClick(TypeInfo typeInfo) {
                LogX.e(TAG, "typeInfo = " + typeInfo);

                // Type ids 12 and 9 open fixed pages, and ids 11 and 10 depend on login and member
                // level. Every other id opens the classfly page for its type number.
                if (typeInfo.getTypeId() == 12) {
                    String typeUrl = "app/pageshow/agreement?commonProblemNum=CP94380000000011";
                    WebViewActivity.start(mContext, "", FileUtil.getH5Url(typeUrl));

                } else if (typeInfo.getTypeId() == 11) {// 视频
                    // When isLogin() is false, nothing more happens. A user at MEMBERLEVEL_3 or
                    // above gets the classfly page; a lower level opens the video list with "3".
                    if (isLogin()) {
                        if (app.getCurrentUser().getMemberLevel() >= User.MEMBERLEVEL_3) {
                            String typeUrl = String.format("app/page/classfly?userNum=%s&typeNum=%s", app.getCurrentUserNum(), typeInfo.getTypeNum());
                            WebViewActivity.start(mContext, "", FileUtil.getH5Url(typeUrl));
                        } else {
                            VideoListActivity.start(mContext, "3");
                        }
                    }
                } else if (typeInfo.getTypeId() == 10) {// 视频
                    if (isLogin()) {

                        // Same gate as type 11, but with MEMBERLEVEL_2 as the threshold and "2"
                        // passed to the video list.
                        if (app.getCurrentUser().getMemberLevel() >= User.MEMBERLEVEL_2) {
                            String typeUrl = String.format("app/page/classfly?userNum=%s&typeNum=%s", app.getCurrentUserNum(), typeInfo.getTypeNum());
                            WebViewActivity.start(mContext, "", FileUtil.getH5Url(typeUrl));
                        } else {
                            VideoListActivity.start(mContext, "2");
                        }

                    }
                } else if (typeInfo.getTypeId() == 9) {
                    String typeUrl = "app/pageshow/agreement?commonProblemNum=CP94380000000012";
                    WebViewActivity.start(mContext, "", FileUtil.getH5Url(typeUrl));
                } else {
                    String typeUrl = String.format("app/page/classfly?userNum=%s&typeNum=%s", app.getCurrentUserNum(), typeInfo.getTypeNum());
                    WebViewActivity.start(mContext, "", FileUtil.getH5Url(typeUrl));
                }

            }

            @Override
            public void onPeopleMoreClick() {
                String url = String.format("app/pageshow/all_technician?userNum=%s", app.getCurrentUserNum());
                WebViewActivity.start(mContext, "", FileUtil.getH5Url(url));
            }

            @Override
            public void onMerchantMoreClick() {
                // The merchant list also carries the cached longitude and latitude, in that order.
                String url = String.format("app/pageshow/all_merchant?userNum=%s&longitude=%s&latitude=%s",
                        app.getCurrentUserNum(), CacheHelper.getInstance().getLongitude(), CacheHelper.getInstance().getLatitude());
                WebViewActivity.start(mContext, "", FileUtil.getH5Url(url));

            }

            @Override
            // 所有套餐
            public void onComboMoreClick() {
                String packageDetails = String.format("app/pageshow/all_package?userNum=%s", app.getCurrentUserNum());
                WebViewActivity.start(mContext, "", FileUtil.getH5Url(packageDetails));
            }
        });

        // This is the first load, using whatever coordinates are cached now. A LOCATION_SUCCESS
        // event later repeats the same request with the coordinates cached then.
        mPresenter.obtainHomeDatas(CacheHelper.getInstance().getLatitude(), CacheHelper.getInstance().getLongitude(), getMemberLevel());

        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // A pull repeats the load request; the spinner stops only when the presenter calls
        // refreshFinish.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.obtainHomeDatas(CacheHelper.getInstance().getLatitude(), CacheHelper.getInstance().getLongitude(), getMemberLevel());
            }
        });
    }

    /**
     * Holds the banner header. As an inner class, it uses the fragment's mContext, app and
     * isLogin.
     */
    class ViewHolder {
        @BindView(R.id.convenient_banner)
        ConvenientBanner convenientBanner;
        @BindView(R.id.progressbar)
        ProgressBar progressbar;

        View rootView;
        private List<AdverInfo> mList;

        ViewHolder() {
            // Inflated with no parent; the wrapper later places this root as the list's header.
            rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_home_banner_view, null);
            ButterKnife.bind(this, rootView);
            CommonUtil.setBannerMZmod(convenientBanner);
            convenientBanner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Until the first setBannerList, mList is null and clicks are ignored.
                    if (mList != null) {
                        AdverInfo adverInfo = mList.get(position);
                        skipActivity(adverInfo);
                    }
                }
            });

        }

        private void skipActivity(AdverInfo adverInfo) {
            LogX.d(TAG, "skipActivity() called with: adverInfo = [" + adverInfo + "]");

            // jumpType 1 opens the merchant page for the advert's shop. 2 and 3 open the member
            // card or the account screen, but only for a logged-in user. 4 opens the advert page
            // by its id, and any other value does nothing.
            switch (adverInfo.jumpType) {
                case 1:
                    String url = String.format("app/page/merchant_details?shopNum=%s&userNum=%s", adverInfo.shopNum, app.getCurrentUserNum());
                    WebViewActivity.start(mContext, "", FileUtil.getH5Url(url));
                    break;
                case 2:
                    if (isLogin()) {
                        VIPMemberCardActivity.start(mContext);
                    }
                    break;
                case 3:
                    if (isLogin()) {
                        AccountActivity.start(mContext);
                    }
                    break;
                case 4:
                    String adverInfoUrl = String.format("app/pageshow/advertisement?adverInfoId=%s", adverInfo.adverInfoId);
                    WebViewActivity.start(mContext, "", FileUtil.getH5Url(adverInfoUrl));
                    break;
            }
        }

        /**
         * 设置bannerd列表
         *
         * @param mLists
         */
        public void setBannerList(List mLists) {
            // The click handler reads this same list, so a banner position indexes the pages
            // shown. A home answer without adverts gives an empty banner.
            if (mLists == null) mLists = new ArrayList();
            mList = mLists;
            // The creator returns a new AdverListHolder each time the banner asks for one.
            convenientBanner.setPages(new CBViewHolderCreator<AdverListHolder>() {
                @Override
                public AdverListHolder createHolder() {
                    return new AdverListHolder();
                }
            }, mList);
            convenientBanner.notifyDataSetChanged();

            // The progress bar stays visible while the list is empty.
            if (mLists.size() > 0) {
                progressbar.setVisibility(View.GONE);
            } else {
                progressbar.setVisibility(View.VISIBLE);
            }
        }

        /**
         * 开始自动翻页
         */
        public void startTurning() {
            //开始自动翻页
            convenientBanner.startTurning(5000);
        }

        /**
         * 停止翻页
         */
        public void stopTurning() {
            //停止翻页
            convenientBanner.stopTurning();
        }
    }

    @Override
    public void onAttach(Context context) {
        LogX.d(TAG, "onAttach() called with: context = [" + context + "]");
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        LogX.d(TAG, "onDetach() called");
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        LogX.d(TAG, "onDestroyView() called");
        super.onDestroyView();
        // The presenter and the bus are let go before the fields are unbound, so their callbacks
        // cannot reach cleared views.
        mPresenter.detachView();
        unRegisterBus();
        // After this the bound fields are null, so nothing may touch them until the next
        // onCreateView binds again.
        unbinder.unbind();
    }

    /**
     * Banner auto-paging runs only while the fragment is resumed, and onPause stops it again.
     */
    @Override
    public void onResume() {
        LogX.d(TAG, "onResume() called");
        super.onResume();
        //开始轮播
        mHeaderViewHolder.startTurning();
    }

    @Override
    public void onPause() {
        LogX.d(TAG, "onPause() called");
        super.onPause();
        //停止轮播
        mHeaderViewHolder.stopTurning();
    }

    /**
     * Presenter success callback; it replaces all content at once, the banner included.
     */
    @Override
    public void obtainHomeDatasSuccess(HomeInfo homeInfo) {
        createDatas(homeInfo);
    }

    private void createDatas(HomeInfo homeInfo) {
        // The banner is updated first; setBannerList turns a null advert list into an empty one.
        mHeaderViewHolder.setBannerList(homeInfo.getAdverInfos());

        // The four maps below are added unconditionally, so the list always has four entries, even
        // when a getter returns null.
        mDatas.clear();

        Map<String, List<?>> mTypeMap = new HashMap<>();
        mTypeMap.put("icon", homeInfo.getTypeInfos());
        mDatas.add(mTypeMap);

        Map<String, List<?>> mComboMap = new HashMap<>();
        mComboMap.put("combo", homeInfo.getMealInfos());
        mDatas.add(mComboMap);

        Map<String, List<?>> mPeopleMap = new HashMap<>();
        mPeopleMap.put("people", homeInfo.getTechnicians());
        mDatas.add(mPeopleMap);

        Map<String, List<?>> mMerchantMap = new HashMap<>();
        mMerchantMap.put("merchant", homeInfo.getMerchantInfos());
        mDatas.add(mMerchantMap);

        // Notifying the wrapper redraws the header and all sections together.
        mWrapper.notifyDataSetChanged();
    }

    @Override
    public void refreshFinish() {
        swipeLayout.setRefreshing(false);
    }

    /**
     * Runs on the main thread for each String posted on the bus while registered; strings other
     * than the four checked are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void locationSuccess(String event) {

        // A location fix reloads the home data with the new coordinates and shows the city. The
        // other events only refresh the city label or the news icon.
        if (event.equals("LOCATION_SUCCESS")) {
            mPresenter.obtainHomeDatas(CacheHelper.getInstance().getLatitude(), CacheHelper.getInstance().getLongitude(), getMemberLevel());
            tvLocation.setText(CacheHelper.getInstance().getCity());
        } else if (event.equals("UPDATE_CITY_NAME")) {
            tvLocation.setText(CacheHelper.getInstance().getCity());
        } else if (event.equals("ACTION_MESSAGE_RECEIVED")) {
            imageNews.setSelected(CacheHelper.getInstance().isHasMessage());
        } else if (event.equals("ACTION_MESSAGE_RECEIVED_OPEN")) {
            imageNews.setSelected(CacheHelper.getInstance().isHasMessage());
        }
    }

    @OnClick(R.id.edit_query)
    public void onViewClicked() {
        SearchActivity.start(mContext);
    }

    @OnClick(R.id.image_news)
    public void onNewsViewClicked() {
        SystemNotifActivity.start(mContext);
    }


    // 选择城市
    @OnClick(R.id.tv_location)
    public void onLocationViewClicked() {
        showActivity(SwitchCityActivity.class);
    }


}
