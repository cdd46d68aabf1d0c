/*
 * Keeps one app-wide cache of server lookups and device state. Login data lives in preferences,
 * and type and parent-code lists are also written to the database. Fetch methods call ApiService,
 * keep the result in a field and post an EventBus string event, so screens read the getters again
 * on "refresh_user_info", "REFRESH_CITY_LIST" or "REFRESH_END". A getter that finds nothing cached
 * starts the matching fetch and returns an empty value at once; the real value only shows on a
 * later call. Location getters read the last AMapLocation given to setLocation.
 */
package com.mimedex.rylibrary.util;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.mimedex.rylibrary.ComApp;
import com.mimedex.rylibrary.api.ApiFailAction;
import com.mimedex.rylibrary.api.ApiService;
import com.mimedex.rylibrary.api.ApiSuccessAction;
import com.mimedex.rylibrary.base.ResultBase;
import com.mimedex.rylibrary.model.CityInfo;
import com.mimedex.rylibrary.model.ParentCodeInfo;
import com.mimedex.rylibrary.model.TypeInfo;
import com.mimedex.rylibrary.model.User;
import com.mimedex.rylibrary.model.UserAccountInfo;
import com.mimedex.rylibrary.model.UserAddressInfo;
import com.mimedex.rylibrary.view.widget.sidebar.PinYinFirstLetter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 缓存帮助类
 */

public class CacheHelper {
    public final String TAG = getClass().getSimpleName();
    /**
     * Both injected fields are filled by the constructor's inject call, so they are set before
     * getInstance hands out the instance.
     */
    @Inject
    DbHelper dbHelper;
    @Inject
    ApiService apiService;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile CacheHelper instance;
    /**
     * obtainTypeInfo replaces this list object rather than filling it, so a caller holding an
     * earlier reference keeps the old list.
     */
    private List<TypeInfo> mTypeInfoList = new ArrayList<>();
    private List<CityInfo> mCityInfoList = new ArrayList<>();
    private AMapLocation mAMapLocation;
    /**
     * Both stay null until their fetch succeeds, and saveUserInfo(null) clears both.
     */
    private UserAccountInfo mUserAccountInfo;
    private UserAddressInfo mUserAddressInfo;
    /**
     * City set by setCity or latched by getCity; kept apart from the live location city that
     * getMapCity reads.
     */
    private String mCity;

    /**
     * Injection must happen here, since every network and database call uses the injected fields.
     */
    CacheHelper() {
        ComApp.getInstance().getComAppCoponent().inject(this);
    }

    /**
     * The unlocked check keeps later calls lock-free; the second check inside the lock stops two
     * threads that both saw null from each building an instance.
     */
    public static CacheHelper getInstance() {
        if (instance == null) {
            synchronized (CacheHelper.class) {
                if (instance == null)
                    instance = new CacheHelper();
            }
        }
        return instance;
    }

    /**
     * Starts both reference-data downloads together; neither waits for the other.
     */
    public void requestData() {
        getParentCodeList();
        obtainTypeInfo();
    }

    /**
     * Stored as JSON under the same key that getLastLoginUser reads back. Logging out (null) also
     * drops the account and address cached for that user.
     */
    public void saveUserInfo(User user) {
        if (user == null) {
            mUserAccountInfo = null;
            mUserAddressInfo = null;
        }
        PrefUtility.put("pref_login_user_info", GsonUtil.parseObject(user));
    }

    public User getLastLoginUser() {
        return GsonUtil.parseJson(PrefUtility.get("pref_login_user_info", ""), User.class);
    }

    public void setLoginStatus(boolean status) {
        PrefUtility.put("is_login", status);
    }

    /**
     * 是否已登录
     */
    public boolean isLogin() {
        // Defaults to false, so a fresh install reads as logged out until setLoginStatus(true).
        return PrefUtility.getBoolean("is_login", false);
    }

    /**
     * 是否是第一次启动app
     */
    public boolean isFirstInApp() {
        // Defaults to true; only a stored false from setFirstInApp changes the answer.
        return PrefUtility.getBoolean("is_first_in",true);
    }

    /**
     * 记录app启动状态
     */
    public void setFirstInApp(boolean isFirst) {
        PrefUtility.put("is_first_in", isFirst);
    }

    /**
     * With no account cached this returns 0 and starts getUserAccountInfo: the first call gives
     * 0.0, the fetch posts "refresh_user_info" on success, and a call after that returns the real
     * balance.
     */
    public double getAccountBalance(){
        double balance=0;
        if (mUserAccountInfo == null)
            getUserAccountInfo();
        else
            balance= mUserAccountInfo.getAccountBalance();
        return balance;
    }

    /**
     * Does nothing when no current user number is set. Success caches the account and posts
     * "refresh_user_info"; both error paths show the message as a toast and post "REFRESH_END", so
     * listeners get an event either way.
     */
    public void getUserAccountInfo() {
        String userNum = ComApp.getInstance().getCurrentUserNum();
        if (!TextUtils.isEmpty(userNum))
            apiService.getUserAccount(userNum).compose(RxUtil.<ResultBase<UserAccountInfo>>normalSchedulers()).subscribe(new ApiSuccessAction<ResultBase<UserAccountInfo>>() {
                @Override
                public void onSuccess(ResultBase<UserAccountInfo> result) {
                    mUserAccountInfo = result.obj;
                    EventBus.getDefault().post("refresh_user_info");
                }

                @Override
                public void onError(int erroCode, String erroMsg) {
                    CommonUtil.showToast(erroMsg);
                    EventBus.getDefault().post("REFRESH_END");
                }
            }, new ApiFailAction() {
                @Override
                public void onFail(String msg) {
                    CommonUtil.showToast(msg);
                    EventBus.getDefault().post("REFRESH_END");

                }
            });
    }

    /**
     * Same flow as getUserAccountInfo, but the user is stored on ComApp instead of in this cache.
     */
    public void getUserInfo() {
        String userNum = ComApp.getInstance().getCurrentUserNum();
        if (!TextUtils.isEmpty(userNum))
            apiService.getUserInfo(userNum).compose(RxUtil.<ResultBase<User>>normalSchedulers()).subscribe(new ApiSuccessAction<ResultBase<User>>() {
                @Override
                public void onSuccess(ResultBase<User> result) {
                    ComApp.getInstance().setUser(result.obj);
                    EventBus.getDefault().post("refresh_user_info");
                }

                @Override
                public void onError(int erroCode, String erroMsg) {
                    CommonUtil.showToast(erroMsg);
                    EventBus.getDefault().post("REFRESH_END");
                }
            }, new ApiFailAction() {
                @Override
                public void onFail(String msg) {
                    CommonUtil.showToast(msg);
                    EventBus.getDefault().post("REFRESH_END");

                }
            });
    }

    /**
     * True only while a fetched address is cached; a success whose obj is null leaves it false.
     */
    public boolean hasDeafultAddress() {
        return mUserAddressInfo != null;
    }

    /**
     * Returns "" and starts getUserAddress when nothing is cached; the address comes with the
     * later "refresh_user_info" event.
     */
    public String getDefAddress() {
        String addressInfo = "";
        if (hasDeafultAddress())
            addressInfo = mUserAddressInfo.getAddress();
        else
            getUserAddress();
        return addressInfo;
    }

    public void getUserAddress() {
        String userNum = ComApp.getInstance().getCurrentUserNum();
        if (!TextUtils.isEmpty(userNum))
            apiService.getUserAddress(userNum).compose(RxUtil.<ResultBase<UserAddressInfo>>normalSchedulers()).subscribe(new ApiSuccessAction<ResultBase<UserAddressInfo>>() {
                @Override
                public void onSuccess(ResultBase<UserAddressInfo> result) {
                    mUserAddressInfo= result.obj;
                    EventBus.getDefault().post("refresh_user_info");
                }

                @Override
                public void onError(int erroCode, String erroMsg) {
                    CommonUtil.showToast(erroMsg);
                    EventBus.getDefault().post("REFRESH_END");
                }
            }, new ApiFailAction() {
                @Override
                public void onFail(String msg) {
                    CommonUtil.showToast(msg);
                    EventBus.getDefault().post("REFRESH_END");

                }
            });
    }

    /**
     * Parent codes are never kept in memory: success only writes them to the database, on a new
     * thread so the insert runs off the callback's thread. Failures are only logged.
     */
    public void getParentCodeList() {
        apiService.getParentCodeList().compose(RxUtil.<ResultBase<List<ParentCodeInfo>>>normalSchedulers()).subscribe(new ApiSuccessAction<ResultBase<List<ParentCodeInfo>>>() {
            @Override
            public void onSuccess(final ResultBase<List<ParentCodeInfo>> result) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        dbHelper.insertParentCodes(result.obj);
                    }
                }).start();

            }
        }, new ApiFailAction() {
            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                LogX.d(TAG, "getParentCodeList fail:" + msg);
            }
        });
    }

    /**
     * Even when empty, the current list is returned right after obtainTypeInfo starts, so a first
     * caller usually gets an empty list. No event marks the list's arrival; read it again later.
     */
    public List<TypeInfo> getTypeInfos() {
        if (mTypeInfoList.size() == 0)
            obtainTypeInfo();
        return mTypeInfoList;
    }

    /**
     * Linear scan that returns the first match's name, or "" when the list is empty or has no
     * match; it never starts a fetch.
     */
    public String getTypeName(String typeNum) {
        int size = mTypeInfoList.size();
        String name = "";
        for (int i = 0; i < size; i++) {
            TypeInfo typeInfo = mTypeInfoList.get(i);
            if (typeInfo.getTypeNum().equals(typeNum)) {
                name = typeInfo.getTypeInfoName();
                break;
            }
        }
        return name;
    }

    /**
     * On success the list is written to the database on a new thread and also replaces the
     * in-memory list; no event is posted. Errors are only logged.
     */
    public void obtainTypeInfo() {
        apiService.obtainTypeInfo().compose(RxUtil.<ResultBase<List<TypeInfo>>>normalSchedulers())
                .subscribe(new ApiSuccessAction<ResultBase<List<TypeInfo>>>() {
                    @Override
                    public void onSuccess(final ResultBase<List<TypeInfo>> result) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                dbHelper.insertTypeInfos(result.obj);
                            }
                        }).start();
                        // Assigned without waiting for the insert, so reads see the new list while
                        // the database write may still be running.
                        mTypeInfoList = result.obj;
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        super.onError(errorCode, errorMsg);
                        LogX.d(TAG, "obtainTypeInfo" + "  onError() called with: errorCode = [" + errorCode + "], errorMsg = [" + errorMsg + "]");

                    }
                }, new ApiFailAction() {
                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        LogX.d(TAG, "obtainTypeInfo" + "  onFail() called with: msg = [" + msg + "]");

                    }
                });
    }

    //地理位置的Util操作
    public void setLocation(AMapLocation aMapLocation) {
        this.mAMapLocation = aMapLocation;
    }

    /**
     * "" until a location is set, otherwise the coordinate in String.valueOf form, e.g. 31.5
     * becomes "31.5"; getLongitude works the same way.
     */
    public String getLatitude() {
        String latitude = "";
        if (mAMapLocation != null)
            latitude = String.valueOf(mAMapLocation.getLatitude());
        return latitude;
    }

    public String getLongitude() {
        String longitude = "";
        if (mAMapLocation != null)
            longitude = String.valueOf(mAMapLocation.getLongitude());
        return longitude;
    }

    public void setCity(String city) {
        this.mCity = city;
    }

    /**
     * The first empty read with a location stores the location's city; later calls keep it, even
     * after a new location, until setCity replaces it. Without a location the placeholder is given
     * but not stored, and an empty city from the location leaves mCity empty, so the next call
     * tries again.
     */
    public String getCity() {
        if (TextUtils.isEmpty(mCity)) {
            if (mAMapLocation == null)
                return "定位中...";
            mCity = mAMapLocation.getCity();
        }
        return mCity;
    }
    /**
     * Reads the current location's city every time, unlike getCity, which keeps its first value.
     */
    public String getMapCity() {
        String city="";
        if (mAMapLocation != null)
            city = mAMapLocation.getCity();
        return city;
    }

    /**
     * Province, district and address follow one rule: "" without a location, otherwise the
     * location's own value.
     */
    public String getProvince() {
        String province = "";
        if (mAMapLocation != null)
            province = mAMapLocation.getProvince();
        return province;
    }

    public String getDistrict() {
        String district = "";
        if (mAMapLocation != null)
            district = mAMapLocation.getDistrict();
        return district;
    }

    public String getAddress() {
        String address = "";
        if (mAMapLocation != null)
            address = mAMapLocation.getAddress();
        return address;
    }

    //城市列表操作
    public List<CityInfo> getCityAllList() {
        // Empty until obtainCityList succeeds; this getter never starts a fetch.
        return mCityInfoList;
    }

    /**
     * Passes null to getCityList, sorts the result with PinYinFirstLetter before storing it, then
     * posts "REFRESH_CITY_LIST"; errors are only logged.
     */
    public void obtainCityList() {
        apiService.getCityList(null).compose(RxUtil.<ResultBase<List<CityInfo>>>normalSchedulers())
                .subscribe(new ApiSuccessAction<ResultBase<List<CityInfo>>>() {
                    @Override
                    public void onSuccess(ResultBase<List<CityInfo>> result) {
                        mCityInfoList = PinYinFirstLetter.sortCityList(result.obj);
                        EventBus.getDefault().post("REFRESH_CITY_LIST");
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        super.onError(errorCode, errorMsg);
                        LogX.d(TAG, "obtainTypeInfo" + "  onError() called with: errorCode = [" + errorCode + "], errorMsg = [" + errorMsg + "]");

                    }
                }, new ApiFailAction() {
                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        LogX.d(TAG, "obtainTypeInfo" + "  onFail() called with: msg = [" + msg + "]");

                    }
                });
    }

    /**
     * Kept in memory only and never saved, so it starts false in each new process.
     */
    private boolean hasMessage = false;

    public void setHasMessage(boolean hasMessage) {
        this.hasMessage = hasMessage;
    }

    public boolean isHasMessage() {
        return hasMessage;
    }
}
