/*
 * Runs the settings screen: it shows whether the login and payment passwords exist, opens the
 * matching set or change screen, toggles the push button and confirms logout. The row labels come
 * from app's current user at creation. They are read again whenever a "refresh_user_info" string
 * arrives on the event bus, which is registered in onCreate and unregistered in onDestroy. Logout
 * goes through one dialog built in initView.
 */
package com.mimedex.massage.ui.my;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimedex.massage.R;
import com.mimedex.massage.base.BaseActivity;
import com.mimedex.massage.ui.login.LoginActivity;
import com.mimedex.massage.ui.login.SetPasswordActivity;
import com.mimedex.massage.ui.login.UpdatePasswordActivity;
import com.mimedex.rylibrary.model.uimodel.IUser;
import com.mimedex.rylibrary.util.PrefUtility;
import com.mimedex.rylibrary.view.widget.Topbar;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * Introduce:设置界面
 */

public class SetActivity extends BaseActivity implements Topbar.onTopbarClickListener {
    @BindView(R.id.topbar)
    Topbar topbar;
    @BindView(R.id.tv_edit_loginpass)
    TextView tvEditLoginpass;
    @BindView(R.id.tv_edit_paypass)
    TextView tvEditPaypass;
    @BindView(R.id.btn_push)
    Button btnPush;
    @BindView(R.id.tv_bind_wx)
    TextView tvBindWx;
    @BindView(R.id.tv_bind_qq)
    TextView tvBindQq;

    /**
     * Built once by createDialog and reused for each logout tap.
     */
    private Dialog alertDialog;

    public static void start(Context context) {
        Intent starter = new Intent(context, SetActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        // Registering here and unregistering in onDestroy keeps refreshUserInfo receiving events
        // for the screen's whole life.
        registerBus();
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterBus();
    }

    private void initView() {
        topbar.setBackBtnEnable(true).setBackBtnClick().setTttleText("系统设置").setTopbarClickListener(this);
        createDialog();
        updateUI(app.getCurrentUser());
    }

    private void updateUI(IUser iUser) {
        // The screen is reachable logged out: then the rows keep their layout text.
        if (iUser == null) return;
        // For a user with a login password but no payment password, the rows read 修改 and 设置.
        tvEditLoginpass.setText(iUser.hasLoginPass() ? "修改" : "设置");
        tvEditPaypass.setText(iUser.hasPayPass() ? "修改" : "设置");
    }

    private void createDialog() {
        alertDialog = new AlertDialog.Builder(this)
                .setMessage("确定退出吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The login flag is cleared and the user dropped before LoginActivity
                        // starts; then the app is exited and this screen closed.
                        PrefUtility.put("is_login", false);
                        app.setUser(null);
                        LoginActivity.startShowMain(mContext);
                        app.exitApp();
                        finish();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
    }

    @OnClick({R.id.btn_push, R.id.tv_bind_wx, R.id.tv_bind_qq, R.id.btn_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_push:
                // Only flips the button's selected look; nothing is saved here.
                btnPush.setSelected(!btnPush.isSelected());
                break;
            case R.id.btn_exit:
                alertDialog.show();
                break;
        }
    }

    @Override
    public void onTopbarViewClick(View v) {
        switch (v.getId()) {
            case R.id.img_btn_left:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshUserInfo(String event) {
        // Every String posted on the bus arrives here, so the value picks out the refresh event.
        if(event.equals("refresh_user_info")) {
            updateUI(app.getCurrentUser());
        }
    }

    @OnClick(R.id.tv_edit_paypass)
    public void onViewClicked() {
        // Returns early when isLogin() is false; past this guard, getCurrentUser() is
        // dereferenced.
        if (!isLogin()) return;
        if(app.getCurrentUser().hasPayPass()) {
            // The mode string tells the target screen which password to handle; a user without a
            // payment password gets set_pay_password instead.
            UpdatePasswordActivity.start(mContext, "update_pay_password");
        }else{
            SetPasswordActivity.start(mContext, "set_pay_password");
        }
    }

    @OnClick(R.id.tv_edit_loginpass)
    public void onLoginPassViewClicked() {
        if (!isLogin()) return;
        if(app.getCurrentUser().hasLoginPass()) {
            UpdatePasswordActivity.start(mContext, "update_login_password");
        }else{
            SetPasswordActivity.start(mContext, "set_login_password");
        }
    }
}
