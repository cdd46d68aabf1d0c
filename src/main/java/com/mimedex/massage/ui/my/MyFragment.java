/*
 * The "My" tab fragment shows the current user's header, name and level, a message indicator and
 * the default address, and routes menu taps to other screens. Swipe-to-refresh asks CacheHelper to
 * reload account and user info, and the string events received in refreshUserInfo then redraw the
 * views and stop the spinner. Views are bound and the bus is registered in onCreateView; both are
 * undone in onDestroyView. Sharing is gated by a storage-permission request on API 23 and up, with
 * MPermission calling back into the handlers annotated with REQUEST_CODE.
 */
package com.mimedex.massage.ui.my;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mimedex.imagepicker.permission.MPermission;
import com.mimedex.imagepicker.permission.annotation.OnMPermissionDenied;
import com.mimedex.imagepicker.permission.annotation.OnMPermissionGranted;
import com.mimedex.imagepicker.permission.annotation.OnMPermissionNeverAskAgain;
import com.mimedex.massage.App;
import com.mimedex.massage.R;
import com.mimedex.massage.base.BaseFragment;
import com.mimedex.rylibrary.comui.AboutUsActivity;
import com.mimedex.rylibrary.comui.SystemNotifActivity;
import com.mimedex.rylibrary.comui.WebViewActivity;
import com.mimedex.rylibrary.model.uimodel.IUser;
import com.mimedex.rylibrary.util.C;
import com.mimedex.rylibrary.util.CacheHelper;
import com.mimedex.rylibrary.util.FileUtil;
import com.mimedex.rylibrary.util.ImageUtil;
import com.mimedex.rylibrary.util.LogX;
import com.mimedex.rylibrary.util.ShareHelper;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

/**
 *  "我的" fragment
 */
public class MyFragment extends BaseFragment {

    @BindView(R.id.tv_news)
    ImageView tvNews;
    @BindView(R.id.image_header)
    CircleImageView imageHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_level)
    TextView tvUserLevel;
    @BindView(R.id.tv_user_sex)
    ImageView tvUserSex;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Keeps the handle from ButterKnife.bind so onDestroyView can release the views.
     */
    Unbinder unbinder;
    @BindView(R.id.bg_image)
    ImageView bgImage;
    @BindView(R.id.tv_edit)
    ImageView tvEdit;
    @BindView(R.id.tv_vip_card)
    TextView tvVipCard;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_become_professional)
    TextView tvBecomeProfessional;
    @BindView(R.id.tv_system_setting)
    TextView tvSystemSetting;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.tv_about_us)
    TextView tvAboutUs;
    @BindView(R.id.tv_share_app)
    TextView tvShareApp;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @Inject
    ShareHelper mShareHelper;


    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens in onCreate, before any share click can use mShareHelper.
        getFragmentComponent().inject(this);
        if (getArguments() != null) {

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.fragment_my, container, false);
        // Registering on the bus only after binding ensures an event never reaches unbound views.
        unbinder = ButterKnife.bind(this, mContentView);
        registerBus();
        return mContentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs once the activity exists, because it reads app and mContext-based state.
        initView();
    }

    private void initView() {
        // The selected state of the news icon marks whether unread messages are cached.
        tvNews.setSelected(CacheHelper.getInstance().isHasMessage());
        updateUI(app.getCurrentUser());
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_purple,
                android.R.color.holo_red_light);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // These calls do not stop the spinner themselves. It stops only when a
                // refresh_user_info, login_success or REFRESH_END event arrives.
                CacheHelper.getInstance().getUserAccountInfo();
                CacheHelper.getInstance().getUserInfo();
            }
        });
        tvLocation.setText(CacheHelper.getInstance().getDefAddress());
    }

    /**
     * A null user leaves whatever the views already show.
     */
    private void updateUI(IUser user) {
        if (user != null) {
            ImageUtil.loadCircleImage(mContext, imageHeader, user.displayUserPhotoUrl());
            tvUserName.setText(user.getNickName());
            // The level label is hidden for non-members but still receives the level name.
            tvUserLevel.setVisibility(user.isMember()?View.VISIBLE:View.GONE);
            tvUserLevel.setText(user.getMemberLevelName());
        }
    }

    /**
     * 广播刷新
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshUserInfo(String event) {
        // Events are plain strings compared exactly. Unknown strings are ignored, and both message
        // events re-read the same cache flag.
        if (event.equals("refresh_user_info") || event.equals("login_success")) {
            updateUI(app.getCurrentUser());
            tvLocation.setText(CacheHelper.getInstance().getDefAddress());
            swipeLayout.setRefreshing(false);
        } else if (event.equals("REFRESH_END")) {
            swipeLayout.setRefreshing(false);
        } else if (event.equals("ACTION_MESSAGE_RECEIVED")) {
            tvNews.setSelected(CacheHelper.getInstance().isHasMessage());
        } else if (event.equals("ACTION_MESSAGE_RECEIVED_OPEN")) {
            tvNews.setSelected(CacheHelper.getInstance().isHasMessage());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bus is unregistered before unbinding so no late event touches views that unbind has
        // nulled.
        unRegisterBus();
        unbinder.unbind();
    }


    @OnClick(R.id.tv_news)
    public void onTvNewsClicked() {
        SystemNotifActivity.start(mContext);
    }

    @OnClick(R.id.tv_edit)
    public void onTvEditClicked() {
        // Menu entries that need an account check isLogin first, and a false result does nothing
        // here.
        if (isLogin()) {
            PersonalProfileActivity.start(mContext);
        }
    }

    @OnClick(R.id.tv_vip_card)
    public void onTvVipCardClicked() {
        if (isLogin()) {
            VIPMemberCardActivity.start(mContext);
        }
    }

    @OnClick(R.id.tv_account)
    public void onTvAccountClicked() {
        if (isLogin()) {
            AccountActivity.start(mContext);
        }
    }

    @OnClick(R.id.tv_address)
    public void onTvAddressClicked() {
        if(isLogin()){
            // For example, a user number of "U1" yields "app/page/no_address?userNum=U1", which
            // FileUtil.getH5Url turns into the page address.
            String noAddress = String.format("app/page/no_address?userNum=%s", app.getCurrentUserNum());
            WebViewActivity.start(mContext, "", FileUtil.getH5Url(noAddress));
        }

    }

    @OnClick(R.id.tv_become_professional)
    public void onTvBecomeProfessionalClicked() {
        if(isLogin()){
            String url = String.format("app/page/registered?userNum=%s", app.getCurrentUserNum());
            WebViewActivity.start(mContext, "", FileUtil.getH5Url(url));
        }

    }

    @OnClick(R.id.tv_system_setting)
    public void onTvSystemSettingClicked() {
        // Settings, about-us and share open without a login check.
        SetActivity.start(mContext);
    }

    @OnClick(R.id.tv_feedback)
    public void onTvFeedbackClicked() {
        if(isLogin()) {
            String url = String.format("app/pageshow/feedback?userNum=%s", app.getCurrentUserNum());
            WebViewActivity.start(mContext, "", FileUtil.getH5Url(url));
        }
    }

    @OnClick(R.id.tv_about_us)
    public void onTvAboutUsClicked() {
        AboutUsActivity.start(mContext);
    }

    @OnClick(R.id.tv_share_app)
    public void onTvShareAppClicked() {
        showShare();
    }

    /**
     * The share link is built from C.H5_URL.SHARE_URL with the current user number, and the same
     * link is set for the WeChat URL and both Qzone URL fields before the share UI opens.
     */
    private void share() {
        String wxShareUrl = "http://www.share-host.example/" + String.format(C.H5_URL.SHARE_URL, App.getInstance().getCurrentUserNum());
        mShareHelper.setWxShareUrl(wxShareUrl);
        mShareHelper.setQzoneSiteUrl(wxShareUrl);
        mShareHelper.setQzoneTitleUrl(wxShareUrl);
        mShareHelper.showShare(mContext, null);
    }

    @OnClick(R.id.tv_qrcode)
    public void onTvQrcodeClicked() {
        String shareCodeUrl = String.format(C.H5_URL.SHARE_CODE_URL, App.getInstance().getCurrentUserNum());
        WebViewActivity.start(mContext, "", FileUtil.getH5Url(shareCodeUrl));
    }

    /**
     * REQUEST_CODE ties the request in showShare to the three annotated result handlers below.
     */
    private static final int REQUEST_CODE = 12;
    private static final String[] PERMISSION = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private void showShare() {
        // Runtime permissions exist only from Android M, so earlier versions share at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            MPermission.needPermission(this, REQUEST_CODE, PERMISSION);
        } else {
            share();
        }
    }

    @OnMPermissionGranted(REQUEST_CODE)
    public void grantedStorage() {
        share();
    }

    @OnMPermissionDenied(REQUEST_CODE)
    public void deniedStorage() {
        // The denied and never-ask-again paths show the same toast and do not retry the share.
        showToast("请允许读取SD卡权限");
    }

    @OnMPermissionNeverAskAgain(REQUEST_CODE)
    public void neverAskAgainStorage() {
        showToast("请允许读取SD卡权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        LogX.d(TAG, "onRequestPermissionsResult() called with: requestCode = [" + requestCode + "], permissions = [" + permissions + "], grantResults = [" + grantResults + "]");
        // The system result is handed to MPermission, which dispatches to the handler annotated
        // for the matching request code.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

}
