/*
 * Lets a user set a new login or payment password for a phone number, with the phone, screen title
 * and password kind all passed in as intent extras. onCreate binds views, injects
 * ForgetPassPresenter and attaches this activity as its view, then initData reads the extras and,
 * for the payment kind, limits both fields to six digits. The confirm button checks the two
 * trimmed fields and passes the password to the presenter in the slot for its kind. The
 * presenter's Success callback closes the screen with RESULT_OK.
 */
package com.mimedex.massage.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimedex.massage.R;
import com.mimedex.massage.base.BaseActivity;
import com.mimedex.rylibrary.presenter.ForgetPassPresenter;
import com.mimedex.rylibrary.view.ForgetPassMvpView;
import com.mimedex.rylibrary.view.widget.CleanableEditText;
import com.mimedex.rylibrary.view.widget.Topbar;

import javax.inject.Inject;

public class ForgetPasswordActivity extends BaseActivity implements Topbar.onTopbarClickListener, ForgetPassMvpView {

    @BindView(R.id.topbar)
    Topbar topbar;


    @BindView(R.id.edit_password)
    CleanableEditText editPassword;
    @BindView(R.id.edt_confirm_password)
    CleanableEditText edtConfirmPassword;

    String loginName = "";
    String loginPass = "";
    String confirmPassword = "";

    private String mTitleStr;
    /**
     * Compared with the PASSWORD_TYPE extra; PAY switches both fields to six-digit numeric input.
     */
    public static final String PASSWORD_TYPE_PAY = "1";
    public static final String PASSWORD_TYPE_LOGIN = "2";

    private String passwordType = PASSWORD_TYPE_LOGIN;
    @Inject
    ForgetPassPresenter presenter;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        // Injection must come before attachView, since presenter stays null until the component
        // fills it.
        getActivityComponent().inject(this);
        presenter.attachView(this);

        initView();
    }

    private void initView() {
        initData();
        this.topbar.setBackBtnEnable(true).setBackBtnClick().setTttleText(mTitleStr).setTopbarClickListener(this);
    }

    private void initData() {

        mTitleStr = getIntent().getStringExtra("title");
        // getStringExtra returns null when PASSWORD_TYPE is absent, replacing the login default,
        // so callers need to supply it for the checks in onViewClicked.
        passwordType = getIntent().getStringExtra("PASSWORD_TYPE");
        loginName = getIntent().getStringExtra("phone");
        //支付密码
        if (PASSWORD_TYPE_PAY.equals(passwordType)) {
            editPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            // DigitsKeyListener.getInstance() accepts only 0-9, with no sign or decimal point, so
            // with the length filter a payment password has at most six digits.
            editPassword.setKeyListener(DigitsKeyListener.getInstance());
            edtConfirmPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            edtConfirmPassword.setKeyListener(DigitsKeyListener.getInstance());
        }
    }

    @OnClick(R.id.btn_confirm_change)
    public void onViewClicked() {
        // Checks run in order: empty password, empty confirmation, mismatch; the first failure
        // shows its toast and nothing is sent.
        loginPass = editPassword.getText().toString().trim();
        if (TextUtils.isEmpty(loginPass)) {
            showToast(R.string.pswd_hint);
            return;
        }
        confirmPassword = edtConfirmPassword.getText().toString().trim();
        if (TextUtils.isEmpty(confirmPassword)) {
            showToast(R.string.confirm_pswd_hint);
            return;
        }
        if (!loginPass.equals(confirmPassword)) {
            showToast(R.string.confirm_pswd_unlike);
            return;
        }
        // A login reset sends the password as the second argument and a payment reset as the
        // third, with the other left null; any other type sends nothing.
        if(passwordType.equals(PASSWORD_TYPE_LOGIN)){
            presenter.forgetPassword(loginName, confirmPassword, null, "3");

        }else if (passwordType.equals(PASSWORD_TYPE_PAY)){
            presenter.forgetPassword(loginName, null, confirmPassword, "3");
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
    public void Success(String msg) {
        showToast(msg);
        // Returns the launching intent unchanged as result data, so the caller sees RESULT_OK.
        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }
}
