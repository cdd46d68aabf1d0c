/*
 * Screen where the user sets a new login or pay password by typing it twice. The
 * "alter_password_type" extra written by start() decides the title and, for pay, limits both
 * fields to six digits. affirm() checks the two entries and passes the value, with the current
 * user's number, to the injected SetPasswordPresenter. The presenter is attached in onCreate and
 * detached in onDestroy. The SetPasswordMvpView callback alterPasswordSuccess() refreshes the user
 * info through CacheHelper and closes the screen.
 */
package com.mimedex.massage.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimedex.massage.App;
import com.mimedex.massage.R;
import com.mimedex.massage.base.BaseActivity;
import com.mimedex.rylibrary.presenter.SetPasswordPresenter;
import com.mimedex.rylibrary.util.CacheHelper;
import com.mimedex.rylibrary.view.SetPasswordMvpView;
import com.mimedex.rylibrary.view.widget.CleanableEditText;
import com.mimedex.rylibrary.view.widget.Topbar;

import javax.inject.Inject;

/**
 * 功能:设置密码页面
 */

public class SetPasswordActivity extends BaseActivity implements Topbar.onTopbarClickListener, SetPasswordMvpView {
    @BindView(R.id.topbar)
    Topbar topbar;
    @BindView(R.id.edit_password)
    CleanableEditText editPassword;
    @BindView(R.id.edt_confirm_password)
    CleanableEditText edtConfirmPassword;

    /**
     * Values for start(). initView tests only SET_LOGIN_PASSWORD, so any other value, or none at
     * all, gets the pay-password title and digit limits.
     */
    public static final String SET_LOGIN_PASSWORD = "set_login_password";//设置登录密码
    public static final String SET_PAY_PASSWORD = "set_pay_password";//设置支付密码
    /**
     * Read from the intent in initView, then used again in affirm() to choose the extra length
     * check and the presenter call.
     */
    private String type;
    /**
     * Filled by getActivityComponent().inject(this) in onCreate, so it is null before that call.
     */
    @Inject
    SetPasswordPresenter presenter;

    /**
     * 启动设置密码页面
     *
     * @param context 上下文
     * @param type    类型 登录：SET_LOGIN_PASSWORD ,支付SET_PAY_PASSWORD
     */
    public static void start(Context context, String type) {
        Intent starter = new Intent(context, SetPasswordActivity.class);
        // The key must match the one read in initView. If it differs, type ends up null and the
        // screen takes the pay branch.
        starter.putExtra("alter_password_type", type);
        context.startActivity(starter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate.
        presenter.detachView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        // The layout must be set before ButterKnife.bind looks up the views. inject must run
        // before attachView, which is called on the injected presenter.
        ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // Runs last because it reads the intent and uses the bound top bar and edit fields.
        initView();

    }

    private void initView() {
        type = getIntent().getStringExtra("alter_password_type");
        if (SET_LOGIN_PASSWORD.equals(type)) {
            topbar.setTttleText("设置登录密码");
        } else {
            topbar.setTttleText("设置支付密码");
            // setFilters replaces the field's filter array and stops input at six characters.
            // DigitsKeyListener accepts only 0-9, so a pay password is at most six digits.
            editPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            editPassword.setKeyListener(DigitsKeyListener.getInstance());

            edtConfirmPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            edtConfirmPassword.setKeyListener(DigitsKeyListener.getInstance());
        }

        // Registers this activity as the top bar's click listener, so onTopbarViewClick receives
        // its clicks.
        topbar.setBackBtnEnable(true).setBackBtnClick().setTopbarClickListener(this);

    }

    @OnClick(R.id.btn_confirm_change)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_change:
                affirm();
                break;
        }
    }

    /**
     * Stops at the first failure and shows a toast: empty new password, empty confirmation,
     * mismatch, and for pay a length under six. Both entries are trimmed first, so in login mode "
     * abc" and "abc " count as equal. Example: pay entries "12345" and "12345" pass the match test
     * but fail the 5 < 6 check.
     */
    private void affirm() {
        String newPassword = editPassword.getText().toString().trim();
        if (TextUtils.isEmpty(newPassword)) {
            showToast(R.string.pswd_hint);
            return;
        }
        String pswdConfirm = edtConfirmPassword.getText().toString().trim();
        if (TextUtils.isEmpty(pswdConfirm)) {
            showToast(R.string.confirm_pswd_hint);
        } else if (!newPassword.equals(pswdConfirm)) {
            showToast(R.string.confirm_pswd_unlike);
        } else if (SET_PAY_PASSWORD.equals(type) && pswdConfirm.length() < 6) {
            showToast("密码是6位数字");
        } else {
            if (SET_LOGIN_PASSWORD.equals(type)) {//设置登录密码
                // pswdConfirm equals newPassword at this point, so either value could be sent.
                presenter.setLoginPassword(pswdConfirm, App.getInstance().getCurrentUserNum());

            } else {//设置支付密码
                presenter.setPayPassword(pswdConfirm, App.getInstance().getCurrentUserNum());

            }
        }
    }

    @Override
    public void onTopbarViewClick(View v) {
        // Only img_btn_left closes the screen. Other top bar views fall through to default and do
        // nothing.
        switch (v.getId()) {
            case R.id.img_btn_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void alterPasswordSuccess() {
        CacheHelper.getInstance().getUserInfo();//更新个人信息 (both kinds: the settings rows read the user)
        finish();

    }
}
