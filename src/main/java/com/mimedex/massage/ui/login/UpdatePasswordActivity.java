/*
 * Screen where the user changes the login or pay password by entering the old password and then
 * the new one twice. The "alter_password_type" extra written by start() picks the title and, for
 * pay, limits all three fields to six digits. affirm() validates the entries and passes the old
 * and new values to the injected UpdatePasswordPresenter. On success, a login-password change
 * clears the stored login state and opens the login screen, while a pay-password change just
 * closes this screen.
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

import com.mimedex.massage.R;
import com.mimedex.massage.base.BaseActivity;
import com.mimedex.rylibrary.presenter.UpdatePasswordPresenter;
import com.mimedex.rylibrary.util.PrefUtility;
import com.mimedex.rylibrary.view.UpdatePasswordMvpView;
import com.mimedex.rylibrary.view.widget.CleanableEditText;
import com.mimedex.rylibrary.view.widget.Topbar;

import javax.inject.Inject;

/**
 * 功能:修改密码页面
 */

public class UpdatePasswordActivity extends BaseActivity implements Topbar.onTopbarClickListener, UpdatePasswordMvpView {
    @BindView(R.id.topbar)
    Topbar topbar;
    @BindView(R.id.edit_raw_password)
    CleanableEditText editRawPassword;
    @BindView(R.id.edit_password)
    CleanableEditText editPassword;
    @BindView(R.id.edt_confirm_password)
    CleanableEditText edtConfirmPassword;

    /**
     * initView and alterPasswordSuccess test only UPDATE_LOGIN_PASSWORD. Any other value, or none,
     * gets the pay layout and the plain-close success path.
     */
    public static final String UPDATE_LOGIN_PASSWORD = "update_login_password";//修改登录密码
    public static final String UPDATE_PAY_PASSWORD = "update_pay_password";//修改支付密码
    /**
     * Set once in initView. affirm() and alterPasswordSuccess read it again later.
     */
    private String type;

    @Inject
    UpdatePasswordPresenter presenter;

    /**
     * 启动修改密码页面
     *
     * @param context 上下文
     * @param type    类型 登录：UPDATE_LOGIN_PASSWORD ,支付UPDATE_PAY_PASSWORD
     */
    public static void start(Context context, String type) {
        Intent starter = new Intent(context, UpdatePasswordActivity.class);
        // The key must match the one read in initView. If it differs, type is null and the pay
        // branch is used.
        starter.putExtra("alter_password_type", type);
        context.startActivity(starter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_password);
        // The layout must exist before binding. inject must run before attachView, which is called
        // on the injected presenter.
        ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // Runs after binding because it uses the bound top bar and fields.
        initView();

    }

    private void initView() {
        type = getIntent().getStringExtra("alter_password_type");
        if (UPDATE_LOGIN_PASSWORD.equals(type)) {
            topbar.setTttleText(getString(R.string.title_alter_login_password));
        } else {
            topbar.setTttleText(getString(R.string.title_alter_pay_password));
            // For pay, all three fields, the old password included, are capped at six characters
            // and accept digits only. setFilters replaces any existing filters.
            editRawPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            editRawPassword.setKeyListener(DigitsKeyListener.getInstance());

            editPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            editPassword.setKeyListener(DigitsKeyListener.getInstance());

            edtConfirmPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            edtConfirmPassword.setKeyListener(DigitsKeyListener.getInstance());
        }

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
     * Stops at the first failure with a toast: empty old password, empty new, empty confirmation,
     * mismatch, then for UPDATE_PAY_PASSWORD a length under six. Every entry is trimmed first.
     * Example: old "123456" with new and confirmation "12345" passes every check except the last
     * one.
     */
    private void affirm() {
        String oldPassword = editRawPassword.getText().toString().trim();
        if (TextUtils.isEmpty(oldPassword)) {
            showToast(R.string.raw_pswd_hint);
            return;
        }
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
        } else if (UPDATE_PAY_PASSWORD.equals(type) && pswdConfirm.length() < 6) {
            // The length filter only caps input, so a short pay password has to be caught here.
            showToast("密码不能少于6位");
        } else {
            if (UPDATE_LOGIN_PASSWORD.equals(type)) {//更新登录密码
                // Only the old and new values are sent; no user number is passed, unlike in
                // SetPasswordActivity.
                presenter.updateLoginPassword( oldPassword,pswdConfirm);

            } else {//更新支付密码
                presenter.updatePayPassword(oldPassword, pswdConfirm);

            }
        }
    }

    @Override
    public void onTopbarViewClick(View v) {
        // Only img_btn_left closes the screen. Other top bar views are ignored.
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
        if (UPDATE_LOGIN_PASSWORD.equals(type)) {//更新登录密码成功，则重新登录

            // The is_login flag and the app's user are cleared before the login screen starts.
            // app.exitApp() then runs, and this screen finishes last.
            PrefUtility.put("is_login", false);
            app.setUser(null);
            LoginActivity.startShowMain(mContext);
            app.exitApp();
            finish();
        } else {
            // A pay-password change needs none of that reset, so the screen just closes.
            finish();
        }

    }
}
