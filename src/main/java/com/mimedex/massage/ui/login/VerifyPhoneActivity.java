/*
 * Phone-and-code screen shared by registration, changing or binding a phone number, and recovering
 * the login or pay password. initData maps the "verify_type" extra to three things: the code type
 * sent to GetVerifyCodePresenter, the title, and, for registration and password recovery, the next
 * screen to open. getVerifyCode() checks the number and asks the presenter for a code. onSuccess
 * stores the returned message as the expected code and calls btnCode.start(). btn_next compares
 * the typed code with the stored one. On a match it either returns the phone as a result (bind,
 * change) or opens the next screen for a result and closes once that screen reports RESULT_OK.
 */
package com.mimedex.massage.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimedex.massage.R;
import com.mimedex.massage.base.BaseActivity;
import com.mimedex.rylibrary.comui.WebViewActivity;
import com.mimedex.rylibrary.presenter.GetVerifyCodePresenter;
import com.mimedex.rylibrary.util.C;
import com.mimedex.rylibrary.util.FileUtil;
import com.mimedex.rylibrary.util.StringUtil;
import com.mimedex.rylibrary.view.GetVerifyCodeMvpView;
import com.mimedex.rylibrary.view.widget.CleanableEditText;
import com.mimedex.rylibrary.view.widget.Topbar;
import com.mimedex.rylibrary.view.widget.ValidCodeButton;

import javax.inject.Inject;

/**
 * 功能: 用于修改或者绑定手机，找回支付密码，登录密码的验证码验证
 */

public class VerifyPhoneActivity extends BaseActivity implements Topbar.onTopbarClickListener, GetVerifyCodeMvpView {


    @BindView(R.id.edt_login_phone)
    CleanableEditText edtLoginPhone;
    @BindView(R.id.btn_code)
    ValidCodeButton btnCode;
    @BindView(R.id.edt_verification_code)
    EditText edtVerificationCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @Inject
    GetVerifyCodePresenter verifyCodePresenter;
    /**
     * Built in initData, and the phone is added just before use. bindPhone returns it as the
     * result, and next() uses it to launch the next screen.
     */
    Intent intent;
    @BindView(R.id.topbar)
    Topbar topbar;
    /**
     * Request code for the next screen. onActivityResult closes this screen when that request
     * comes back with RESULT_OK.
     */
    public static final int REQUESTCODE_NEXT = 10010;
    /**
     * The raw "verify_type" extra, compared against the C.VerifyCode constants in initData and
     * onViewClicked.
     */
    private String verifyCodeType;
    /**
     * Set only after a number passes the checks in getVerifyCode. The phone sent on is therefore
     * the one the code was requested for, not whatever is in the field now.
     */
    String phone = "";//手机号码
    String verifyCode = "";//输入验证码
    /**
     * Empty until onSuccess stores the presenter's message. getVerifyCode empties it again on
     * every new request.
     */
    String mVerifyCode = "";//获取到的验证码
    /**
     * Code type sent with the request: "1" for changing the phone and for both password
     * recoveries, "2" for registration, "3" for binding.
     */
    String type = "";
    String title = "";

    /**
     * @param context
     * @param verifyType  获取验证码的类型  1注册，2修改手机  3 找回登陆密码,4.绑定手机号,5.找回支付密码
     */
    public static void start(Context context, String verifyType) {
        Intent starter = new Intent(context, VerifyPhoneActivity.class);
        // The key must match the one read in initData.
        starter.putExtra("verify_type", verifyType);
        context.startActivity(starter);

    }

    /**
     * @param context
     * @param verifyType  获取验证码的类型  1注册，2修改手机  3 找回登陆密码,4.绑定手机号,5.找回支付密码
     */
    public static void startForResult(Context context, String verifyType, int requestCode) {
        Intent starter = new Intent(context, VerifyPhoneActivity.class);
        starter.putExtra("verify_type", verifyType);
        ((Activity) context).startActivityForResult(starter, requestCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        verifyCodePresenter.detachView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_phone);
        ButterKnife.bind(this);
        getActivityComponent().inject(this);
        verifyCodePresenter.attachView(this);
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from REQUESTCODE_NEXT closes this screen. A cancelled next screen leaves
        // the user here to try again.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUESTCODE_NEXT:
                    finish();
                    break;
            }
        }

    }

    private void initView() {
        initData();
        topbar.setBackBtnEnable(true).setBackBtnClick().setTttleText(title).setTopbarClickListener(this);
        SpannableString sp = new SpannableString(getString(R.string.user_agreement));
        // Characters from index 7 to the end of user_agreement take colorAccent, and the first
        // seven keep the default color. The string must have at least seven characters, or setSpan
        // throws.
        sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), 7, sp.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvUserAgreement.setText(sp);

    }

    private void initData() {
        intent = new Intent();
        verifyCodeType = getIntent().getStringExtra("verify_type");
        // start() or startForResult() must supply the extra, because switching on a null String
        // throws NullPointerException.
        switch (verifyCodeType) {
            case C.VerifyCode.CHANGE_PHONE_TYPE:
                type = "1";
                title = "修改手机号";
                break;
            case C.VerifyCode.BIND_TYPE:
                type = "3";
                title = "绑定手机号";
                // Only the bind flow relabels the button. The other flows keep the layout's text.
                btnNext.setText("绑定");
                break;
            case C.VerifyCode.REGISTER_TYPE:
                type = "2";
                title = "注册";
                intent.setClass(mContext, RegisterNextActivity.class);
                break;
            case C.VerifyCode.FORGET_LOGINPASS_TYPE:
                type = "1";
                title = "忘记密码";
                // "title" and "PASSWORD_TYPE" travel to ForgetPasswordActivity in the same intent
                // as the phone added in next().
                intent.putExtra("title", "修改密码");
                intent.putExtra("PASSWORD_TYPE", ForgetPasswordActivity.PASSWORD_TYPE_LOGIN);
                intent.setClass(mContext, ForgetPasswordActivity.class);
                break;
            case C.VerifyCode.FORGET_PAYPASS_TYPE:
                type = "1";
                title = "忘记支付密码";
                intent.putExtra("title", "修改支付密码");
                intent.putExtra("PASSWORD_TYPE", ForgetPasswordActivity.PASSWORD_TYPE_PAY);
                intent.setClass(mContext, ForgetPasswordActivity.class);
                break;

        }
    }

    @OnClick({R.id.tv_user_agreement, R.id.btn_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_user_agreement:
                // FileUtil.getH5Url builds the full page address from this path, and the page
                // opens with an empty title.
                String url = FileUtil.getH5Url("app/pageshow/agreement?commonProblemNum=CP94380000000010");
                WebViewActivity.start(mContext, "", url);
                break;
            case R.id.btn_code:
                getVerifyCode();
                break;
            case R.id.btn_next:
                // Changing the phone hands the verified number back as binding one does.
                if (verifyCodeType.equals(C.VerifyCode.BIND_TYPE) || verifyCodeType.equals(C.VerifyCode.CHANGE_PHONE_TYPE)) {
                    bindPhone();
                } else {
                    next();
                }
                break;
        }
    }

    /**
     * Checks, in order, that a code was received, that one was typed, and that the two match
     * exactly after the input is trimmed. Example: with "4821" received, a typed " 4821 " passes
     * and "4812" shows the mismatch toast. On a match the verified phone goes back to the caller
     * in intent, and the screen closes.
     */
    private void bindPhone() {
        verifyCode = edtVerificationCode.getText().toString().trim();
        if (!StringUtil.isNotEmpty(mVerifyCode)) {
            showToast("请先获取验证码");
        } else if (!StringUtil.isNotEmpty(verifyCode)) {
            showToast("请输入验证码");
        } else if (!mVerifyCode.equals(verifyCode)) {
            showToast("验证码不正确，请重新获取");
        } else {
            intent.putExtra("phone", phone);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Runs the same three checks as bindPhone. On a match it opens the screen chosen in initData
     * and stays open until that screen's result arrives.
     */
    private void next() {
        verifyCode = edtVerificationCode.getText().toString().trim();
        if (!StringUtil.isNotEmpty(mVerifyCode)) {
            showToast("请先获取验证码");
        } else if (!StringUtil.isNotEmpty(verifyCode)) {
            showToast("请输入验证码");
        } else if (!mVerifyCode.equals(verifyCode)) {
            showToast("验证码不正确，请重新获取");
        } else {
            intent.putExtra("phone", phone);
            startActivityForResult(intent, REQUESTCODE_NEXT);
        }

    }

    /**
     * 获取验证码
     */
    private void getVerifyCode() {
        // This local phone shadows the field, which is updated only once the number is valid.
        String phone = edtLoginPhone.getText().toString().trim();
        if (!StringUtil.isNotEmpty(phone)) {
            showToast("请输入手机号码");
        } else if (!StringUtil.isPhone(phone)) {
            showToast("手机格式不正确，请重新输入");
        } else {
            // The number asked for replaces the stored one, and a code for another number no
            // longer counts.
            this.phone = phone;
            mVerifyCode = "";
            //请求获取验证码
            verifyCodePresenter.getVerificationCode(phone, type);

        }
    }

    @Override
    public void onTopbarViewClick(View v) {
        switch (v.getId()) {
            case R.id.img_btn_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String msg) {
        // The message passed to onSuccess becomes the code the user must type; bindPhone and
        // next() compare against it.
        btnCode.start();
        mVerifyCode = msg;
    }
}
