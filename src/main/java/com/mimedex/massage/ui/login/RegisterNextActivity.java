/*
 * Collects a nickname and a password entered twice for the phone number passed in the intent, and
 * links to the user agreement page. initView reads the phone, sets a fixed title and colours the
 * agreement text from its eighth character on. The register button checks the fields in order and
 * sends phone, MD5 password hash and nickname to RegisterPresenter. The presenter's
 * registerSuccess callback closes the screen with RESULT_OK and the original intent.
 */
package com.mimedex.massage.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimedex.massage.R;
import com.mimedex.massage.base.BaseActivity;
import com.mimedex.rylibrary.comui.WebViewActivity;
import com.mimedex.rylibrary.presenter.RegisterPresenter;
import com.mimedex.rylibrary.util.FileUtil;
import com.mimedex.rylibrary.util.MD5;
import com.mimedex.rylibrary.util.StringUtil;
import com.mimedex.rylibrary.view.RegisterMvpView;
import com.mimedex.rylibrary.view.widget.Topbar;

import javax.inject.Inject;

public class RegisterNextActivity extends BaseActivity implements Topbar.onTopbarClickListener, RegisterMvpView {

    @BindView(R.id.topbar)
    Topbar topbar;

    @BindView(R.id.edt_nick_name)
    EditText edtNickName;

    @BindView(R.id.edt_password)
    EditText edtPassword;

    @BindView(R.id.edt_confirm_password)
    EditText edtConfirmPassword;

    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;


    String nickName = "";
    String password = "";
    String confirmPawd = "";
    /**
     * Filled from the phone extra in initView and sent unchanged with the registration.
     */
    String phone = "";

    @Inject
    RegisterPresenter presenter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_next);
        ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);

        initView();
    }

    private void initView() {

        phone = getIntent().getStringExtra("phone");
        this.topbar.setBackBtnEnable(true).setBackBtnClick().setTttleText("注册").setTopbarClickListener(this);

        SpannableString sp = new SpannableString(getString(R.string.user_agreement));
        // Colours characters from index 7 to the end with colorAccent; the user_agreement string
        // needs at least 7 characters or setSpan throws.
        sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), 7,
                sp.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvUserAgreement.setText(sp);
    }

    @OnClick({R.id.tv_user_agreement, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                // Values are not trimmed here, so surrounding spaces become part of the compared
                // and hashed password.
                nickName = edtNickName.getText().toString();
                password = edtPassword.getText().toString();
                confirmPawd = edtConfirmPassword.getText().toString();

                // Only the first failed check shows a toast, in order nickname, password,
                // confirmation, then match.
                if (!StringUtil.isNotEmpty(nickName)) {
                    showToast("请输入昵称");
                } else if (!StringUtil.isNotEmpty(password)) {
                    showToast("请输入密码");
                } else if (!StringUtil.isNotEmpty(confirmPawd)) {
                    showToast("请再次输入密码");
                } else if(!password.equals(confirmPawd)){
                    showToast("两次密码不一致，请重新输入");
                }else {
                    // Only the MD5 hash of the password leaves this screen.
                    presenter.register(phone,MD5.md5(password),nickName);
                }
                break;

            case R.id.tv_user_agreement:
                //用户协议
                String url = FileUtil.getH5Url("app/pageshow/agreement?commonProblemNum=CP94380000000010");
                WebViewActivity.start(mContext, "", url);
                break;
        }
    }

    @Override
    public void onTopbarViewClick(View v) {
        switch (v.getId()) {
            case R.id.img_btn_left:
                finish();
                break;
            default:
        }
    }

    @Override
    public void registerSuccess(String msg) {
        showToast(msg);
        // Returns the launching intent unchanged as result data, so the caller sees RESULT_OK.
        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }

}
