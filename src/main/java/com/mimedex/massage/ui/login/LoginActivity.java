/*
 * Signs a user in with phone and password, or through QQ or WeChat authorization via ShareSDK,
 * working with LoginPresenter, which calls back through LoginMvpView. Phone login sends a
 * non-empty password as its MD5 hash. Third-party login stores the platform's user id, name, icon
 * and a type code in fields and then asks the presenter to log in. loginFailToBind opens
 * VerifyPhoneActivity for a result, and on RESULT_OK the stored fields and the returned phone go
 * to addThird. On success the JPush registration id is reported, then the screen opens
 * MainActivity or posts an event, depending on how it was started.
 */
package com.mimedex.massage.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.mimedex.massage.R;
import com.mimedex.massage.base.BaseActivity;
import com.mimedex.massage.ui.MainActivity;
import com.mimedex.rylibrary.presenter.LoginPresenter;
import com.mimedex.rylibrary.util.C;
import com.mimedex.rylibrary.util.LogX;
import com.mimedex.rylibrary.util.MD5;
import com.mimedex.rylibrary.util.StringUtil;
import com.mimedex.rylibrary.view.LoginMvpView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity implements LoginMvpView , PlatformActionListener {

    @BindView(R.id.edt_login_account)
    EditText edtLoginAccount;
    @BindView(R.id.edt_login_password)
    EditText edtLoginPassword;

    String phone = "";
    String password = "";
    private String mUserId;
    private String mUserName;
    /**
     * 1 for QQ, 2 for WeChat; set in onComplete and read again in onActivityResult.
     */
    private int mThirdType;
    private String mUserIcon;
    /**
     * Request code for the phone-binding screen, matched in onActivityResult.
     */
    private static final int REQUEST_CODE = 399;
    private int startType;
    /**
     * Matched against the start_type extra; only startShowMain puts it, so only that entry point
     * leads to MainActivity after login.
     */
    public static int START_MAIN_AVTIVITY = 1;


    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        context.startActivity(starter);
    }

    public static void startShowMain(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        starter.putExtra("start_type", START_MAIN_AVTIVITY);
        context.startActivity(starter);
    }

    @Inject
    LoginPresenter presenter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // Defaults to -1 when launched through start, which puts no extra.
        startType = getIntent().getIntExtra("start_type", -1);
    }


    @OnClick({R.id.iv_finish, R.id.btn_login, R.id.tv_quick_register, R.id.tv_forgot_password, R.id.iv_login_way_qq, R.id.iv_login_way_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_quick_register:
                register();
                break;
            case R.id.tv_forgot_password:
                forgetPassword();
                break;

            case R.id.iv_login_way_qq:
                authorizeLogin(QQ.NAME);
                break;
            case R.id.iv_login_way_wx:
                authorizeLogin(Wechat.NAME);
                break;
        }
    }

    /**
     * Forgot-password and register both open VerifyPhoneActivity, told apart only by the code type
     * passed.
     */
    private void forgetPassword() {
        VerifyPhoneActivity.start(mContext, C.VerifyCode.FORGET_LOGINPASS_TYPE);
    }

    private void register() {
        VerifyPhoneActivity.start(mContext, C.VerifyCode.REGISTER_TYPE);
    }

    private void login() {
            phone = edtLoginAccount.getText().toString().trim();
            password = edtLoginPassword.getText().toString().trim();
            // An empty password goes on unhashed, so the presenter's "请输入密码" check can see it.
            presenter.loginPhone(phone, password.isEmpty() ? password : MD5.md5(password),"3");
    }

    @Override
    public void loginSuccess() {
        LogX.d(TAG, "loginSuccess: " + app.getCurrentUserNum());
        // Sends the device's JPush registration id with the current user number to the presenter.
        presenter.updateRegistrationId(app.getCurrentUserNum(), JPushInterface.getRegistrationID(mContext));
        // When started through startShowMain, login goes on to MainActivity; otherwise EventBus
        // subscribers get the string event and the screen just closes back to its caller.
        if (startType == START_MAIN_AVTIVITY) {
            showActivity(MainActivity.class);
        } else {
            //登录成功
            EventBus.getDefault().post("login_success");
        }
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void loginFail() {

    }

    @Override
    public void loginFailToBind() {
        // Opens the phone screen in bind mode under REQUEST_CODE; onActivityResult then links the
        // stored third-party fields to the phone it returns.
        VerifyPhoneActivity.startForResult(mContext, C.VerifyCode.BIND_TYPE, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and non-OK results are ignored; on RESULT_OK the phone extra and the
        // fields saved in onComplete go to addThird.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            //绑定手机
            String linkTel = data.getStringExtra("phone");
            presenter.addThird(linkTel, mThirdType,"3", mUserName, mUserId, mUserIcon);
        }
    }

    /**
     * 授权登录
     *
     * @param platFormName
     */
    public void authorizeLogin(String platFormName) {

        // As PlatformActionListener, this activity receives onComplete, onError or onCancel from
        // the platform.
        Platform platform = ShareSDK.getPlatform(platFormName);
        platform.setPlatformActionListener(this);
        platform.authorize();
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

        // Goes on only when the platform database holds a user id; a platform other than QQ or
        // WeChat returns before any presenter call, leaving the fields filled but mThirdType
        // unchanged.
        if (StringUtil.isNotEmpty(platform.getDb().getUserId())) {
            mUserId = platform.getDb().getUserId();
            mUserName = platform.getDb().getUserName();
            mUserIcon = platform.getDb().getUserIcon();
            if (platform.getName().equals(QQ.NAME)) {
                mThirdType = 1;
            } else if (platform.getName().equals(Wechat.NAME)) {
                mThirdType = 2;
            } else {
                return;
            }
            // ShareSDK calls back off the main thread; the presenter shows a dialog.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    presenter.thirdLogin(mUserId, mThirdType);
                }
            });
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Error and cancel only close the loading view and log; the stored third-party fields keep
        // their values.
        disMissLoadingView();
        LogX.d(TAG, "onError() called with: platform = [" + platform + "], i = [" + i + "], throwable = [" + throwable + "]");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        disMissLoadingView();
        LogX.d(TAG, "onCancel() called with: platform = [" + platform + "], i = [" + i + "]");
    }
}
