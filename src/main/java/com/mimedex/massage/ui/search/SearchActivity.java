/*
 * Lets the user search merchants and technicians by keyword and shows the paged results in a list.
 * A search starts from the keyboard's search action or from the search button. Both store the
 * trimmed keyword in the shared mParamsInfo and call startRefresh on refreshDelegateView, which
 * then asks the fetcher set up in initView for each page. Refresh results replace the adapter's
 * rows and load-more results are appended, each time with the keyword used for highlighting.
 * Tapping a row opens the matching detail page in a web view.
 */
package com.mimedex.massage.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.mimedex.massage.R;
import com.mimedex.massage.base.BaseActivity;
import com.mimedex.rylibrary.api.ApiService;
import com.mimedex.rylibrary.base.ResultBase;
import com.mimedex.rylibrary.base.refreshlist.IDataResultDelegate;
import com.mimedex.rylibrary.base.refreshlist.IRefreshViewDataFetcher;
import com.mimedex.rylibrary.comui.WebViewActivity;
import com.mimedex.rylibrary.model.MerchantInfo;
import com.mimedex.rylibrary.model.params.SearchParamsInfo;
import com.mimedex.rylibrary.util.CacheHelper;
import com.mimedex.rylibrary.util.FileUtil;
import com.mimedex.rylibrary.util.StringUtil;
import com.mimedex.rylibrary.view.widget.RYEmptyView;
import com.mimedex.rylibrary.view.widget.RefreshListDelegateView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 搜索界面
 */

public class SearchActivity extends BaseActivity implements TextView.OnEditorActionListener {
    @Inject
    ApiService mApiService;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.emptyview)
    RYEmptyView emptyview;
    @BindView(R.id.refresh_delegate_view)
    RefreshListDelegateView refreshDelegateView;
    SearchAdapter<MerchantInfo> adapter;

    /**
     * Request parameters shared by the search handlers and the page fetcher; the shop name set by
     * a search stays until the next search, so load-more pages reuse the same keyword.
     */
    private SearchParamsInfo mParamsInfo=new SearchParamsInfo();

    public static void start(Context context) {
        Intent starter = new Intent(context, SearchActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // was just set.
        ButterKnife.bind(this);
        // Injection runs before initView so that mApiService is set before any fetch can be
        // started.
        getActivityComponent().inject(this);
        initView();
    }

    private void initView() {

        // The adapter starts with an empty list; rows arrive only through the refresh and
        // load-more result callbacks below.
        adapter = new SearchAdapter<>(mContext,R.layout.item_list_doctor_hospital,new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MerchantInfo info=adapter.getItem(position);
                String url;
                // TYPE_PEOPLE rows open the technician page and TYPE_SHOP rows open the merchant
                // page, in both cases only when isLogin() returns true; any other type does
                // nothing. With shopNum "S1" and user "U2" the path is
                // app/page/technician_details?shopNum=S1&userNum=U2 before getH5Url turns it into
                // the full address.
                if (MerchantInfo.TYPE_PEOPLE.equals(info.getType())){
                    //技师
                    if (isLogin()){
                        url=String.format("app/page/technician_details?shopNum=%s&userNum=%s",
                                info.shopNum,app.getCurrentUserNum());
                        WebViewActivity.start(mContext,"",FileUtil.getH5Url(url));
                    }
                }else if (MerchantInfo.TYPE_SHOP.equals(info.getType())){
                    //商家
                    if (isLogin()){
                        url=String.format("app/page/merchant_details?shopNum=%s&userNum=%s",
                                info.shopNum,app.getCurrentUserNum());
                        WebViewActivity.start(mContext,"",FileUtil.getH5Url(url));
                    }
                }
            }
        });

        edtSearch.setOnEditorActionListener(this);
        refreshDelegateView.setDataSource(new IRefreshViewDataFetcher() {
            @Override
            public Object fetchData(int currentPage) {

                // Every page request sets the page number, the cached latitude and longitude, and
                // the member level again, so each page uses the values current when it is fetched.
                mParamsInfo.setPageNum(currentPage);
                mParamsInfo.setLatitude(CacheHelper.getInstance().getLatitude());
                mParamsInfo.setLongitude(CacheHelper.getInstance().getLongitude());
                mParamsInfo.setMemberLevel(getMemberLevel());
                return mApiService.obtainListInfo(mParamsInfo);
            }
        }).setDataResultDelegate(new IDataResultDelegate() {
            @Override
            public void onRefreshResult(List data, String message) {
                // The shop name passed here is the keyword of the current search, which the
                // adapter highlights in the names.
                adapter.setData(data,mParamsInfo.getShopName());
            }

            @Override
            public void onLoadMoreResult(List data, String message) {
                adapter.addDatas(data,mParamsInfo.getShopName());
            }

            @Override
            public void onResult(ResultBase data) {
            }
        });

        // Before any search, the empty view shows a hint asking for a keyword.
        emptyview.showEmptyNoBtn("输入关键字搜索");
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action starts a search, and blank or whitespace-only input shows a
        // toast instead. Returning false leaves the action unconsumed, so the system's default
        // handling still runs.
        if (actionId== EditorInfo.IME_ACTION_SEARCH){
            String keyword=edtSearch.getText().toString().trim();
            if (StringUtil.isNotEmpty(keyword)){
                // The keyword is stored before startRefresh because the fetcher reads it from
                // mParamsInfo.
                mParamsInfo.setShopName(keyword);
                refreshDelegateView.startRefresh();
            }else{
                showToast("关键字不能为空");
            }
        }

        return false;
    }

    @OnClick({R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Same rule as onEditorAction: the keyword is trimmed, and an empty keyword shows
                // a toast instead of searching.
                String keyword=edtSearch.getText().toString().trim();
                if (StringUtil.isNotEmpty(keyword)){
                    mParamsInfo.setShopName(keyword);
                    refreshDelegateView.startRefresh();
                }else{
                    showToast("关键字不能为空");
                }
                break;
            default:
                break;
        }
    }
}
