/*
 * Lets the user pick a city from a cached list, a text filter over that list, or a location fix
 * shown in a header row, then saves the pick and closes. onCreate binds the views, registers for
 * bus events, builds the list in initView and only then asks for location permission, because
 * startLocation needs the client created there. The citys list is shared with the adapter:
 * refrshList refills it in place when REFRESH_CITY_LIST arrives, and searchData filters from it.
 * Every selection ends in finishData, which stores the city through CacheHelper, posts
 * UPDATE_CITY_NAME and finishes.
 */
package com.mimedex.massage.ui.home;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.mimedex.imagepicker.permissions.PermissionsManager;
import com.mimedex.imagepicker.permissions.PermissionsResultAction;
import com.mimedex.massage.R;
import com.mimedex.massage.base.BaseActivity;
import com.mimedex.massage.ui.home.adapter.ClientCityAdapter;
import com.mimedex.rylibrary.model.CityInfo;
import com.mimedex.rylibrary.util.CacheHelper;
import com.mimedex.rylibrary.util.CommonUtil;
import com.mimedex.rylibrary.util.StringUtil;
import com.mimedex.rylibrary.view.widget.Topbar;
import com.mimedex.rylibrary.view.widget.sidebar.EaseSidebar;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换城市
 */
public class SwitchCityActivity extends BaseActivity implements Topbar.onTopbarClickListener {
    @BindView(R.id.topbar)
    Topbar topbar;//导航条
    @BindView(R.id.list)
    ListView lvCity;//城市列表
    @BindView(R.id.sidebar)
    EaseSidebar sidebar;//拼音排序
    @BindView(R.id.edt_search)
    EditText edtSearch;//搜索框

    /**
     * Header row holding locationCity; it takes list position 0, so adapter items are shifted by
     * one.
     */
    View headView;
    TextView locationCity;
    /**
     * The full city list the adapter was created with; it is changed in place so that object stays
     * the same.
     */
    private List<CityInfo> citys;
    private ClientCityAdapter adapter;
    /**
     * Location permissions asked for only on API 23 and above.
     */
    private String[] JURISDICTION_STR = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    public AMapLocationClient mLocationClient = null;//声明mLocationClient对象

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_city_list);
        ButterKnife.bind(this);
        // Registering comes before initView, which may start a city-list fetch; refrshList listens
        // for REFRESH_CITY_LIST.
        registerBus();
        initView();
        // Must follow initView, which creates mLocationClient; otherwise startLocation would find
        // it null.
        requestJurisdiction();
    }

    private void initView() {
        topbar.setTttleText("地区选择")
                .setBackBtnEnable(true).setBackBtnClick().setTopbarClickListener(this);
        List<CityInfo> cityAllList = CacheHelper.getInstance().getCityAllList();
        // With an empty cache the list starts empty and a fetch is requested; refrshList fills it
        // later.
        if (cityAllList.size() == 0) {
            citys = new ArrayList<>();
            CacheHelper.getInstance().obtainCityList();
        } else {
            citys = cityAllList;
        }
        adapter = new ClientCityAdapter(mContext, citys);
        lvCity.setAdapter(adapter);
        headView = LayoutInflater.from(mContext).inflate(R.layout.head_item_list_location_city, null, false);
        locationCity = headView.findViewById(R.id.tv_city_content);
        lvCity.addHeaderView(headView);
        sidebar.setListView(lvCity);
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header and is ignored while it still shows the in_location
                // placeholder.
                if (position == 0) {
                    if (!locationCity.getText().toString().equals(getString(R.string.in_location)))
                        finishData(locationCity.getText().toString());
                } else {
                    // Subtract one for the header: position 3 is adapter item 2. Only itemType 2
                    // rows can be picked, so the type 1 search header is skipped.
                    if (((CityInfo) adapter.getItem(position-1)).itemType==2)
                        finishData(((CityInfo) adapter.getItem(position - 1)).cityName);
                }
            }
        });
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // One-shot: after the first fix the loading dialog is closed and updates stop. A
                // failed fix leaves the in_location placeholder, which cannot be picked.
                dissMissLoading();
                // Only error code 0 updates the header; the client is stopped either way.
                if (aMapLocation.getErrorCode() == 0) locationCity.setText(aMapLocation.getCity());
                mLocationClient.stopLocation();
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchData();
            }
        });
    }

    private void searchData() {
        // Trimmed, so input of only spaces counts as empty and brings back the full list.
        String city = edtSearch.getText().toString().trim();
        if (StringUtil.isNotEmpty(city)) {
            List<CityInfo> searchList = new ArrayList<>();
            // The filtered list starts with a type 1 header; if nothing matches, only that header
            // is shown.
            searchList.add(new CityInfo("搜索结果", 1));
            // Filtering always runs over the full citys list, not the adapter's current data, so
            // each edit starts over. A plain substring match keeps the order of citys.
            for (CityInfo cityInfo : citys) {
                if (cityInfo.getName().contains(city)) {
                    searchList.add(cityInfo);
                }
            }
            adapter.setData(searchList);
        } else {
            // Puts the shared citys object back into the adapter.
            adapter.setData(citys);
        }
    }

    private void finishData(String city) {
        // Saves first, then broadcasts UPDATE_CITY_NAME, then closes, so subscribers can read the
        // new city from CacheHelper.
        CacheHelper.getInstance().setCity(city);
        EventBus.getDefault().post("UPDATE_CITY_NAME");
        finish();
    }

    @Override
    public void onTopbarViewClick(View v) {
        switch (v.getId()) {
            case R.id.img_btn_left://左按钮：返回按钮
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes results to PermissionsManager so it can run onGranted or onDenied for the pending
        // request.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    private void requestJurisdiction() {
        // Below API 23 location permissions are granted at install, so location starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionsManager
                    .getInstance()
                    .requestPermissionsIfNecessaryForResult(this, JURISDICTION_STR, new PermissionsResultAction() {
                        @Override
                        public void onGranted() {
                            startLocation();
                        }

                        @Override
                        public void onDenied(String permission) {
                            // Nothing is started on denial; the header keeps its placeholder and
                            // cannot be picked.
                            CommonUtil.showToast("获取定位权限被拒绝");
                        }
                    });
        } else {
            startLocation();
        }
    }

    private void startLocation() {
        // The location listener closes this dialog when the first result arrives.
        showLoading("定位中...");
        mLocationClient.startLocation();
    }

    /**
     * Main thread because the adapter is notified here.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refrshList(String msg) {
        if ("REFRESH_CITY_LIST".equals(msg)) {
            // Refilled in place so the adapter, still holding citys, sees the new rows.
            citys.clear();
            citys.addAll(CacheHelper.getInstance().getCityAllList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases the location client before unregistering from the bus.
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
        unRegisterBus();
    }
}
