/*
 * Screen for withdrawing wallet money to a bound bank card. It keeps the withdraw button enabled
 * only while the amount field holds a positive number. The balance appears once a
 * "refresh_user_info" string event arrives on the bus. A click checks the amount against that
 * balance and the user's pay password, then opens a password pop-up whose completion calls
 * presenter.withdraw. The presenter answers through withdrawsSuccess, which notifies other
 * listeners, sets RESULT_OK and closes the screen.
 */
package com.mimedex.massage.ui.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimedex.massage.R;
import com.mimedex.massage.base.BaseActivity;
import com.mimedex.massage.ui.login.SetPasswordActivity;
import com.mimedex.massage.ui.login.VerifyPhoneActivity;
import com.mimedex.rylibrary.base.Event;
import com.mimedex.rylibrary.model.BankBindInfo;
import com.mimedex.rylibrary.model.WithdrawalsInfo;
import com.mimedex.rylibrary.presenter.WithdrawsPresenter;
import com.mimedex.rylibrary.util.C;
import com.mimedex.rylibrary.util.CacheHelper;
import com.mimedex.rylibrary.util.CommonUtil;
import com.mimedex.rylibrary.util.StringUtil;
import com.mimedex.rylibrary.view.WithdrawsMvpView;
import com.mimedex.rylibrary.view.widget.Topbar;
import com.mimedex.rylibrary.view.widget.payview.EditInputFilter;
import com.mimedex.rylibrary.view.widget.payview.InputPasswordPopWindow;
import com.zhy.autolayout.AutoLinearLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.math.BigDecimal;

import javax.inject.Inject;

public class WithdrawActivity extends BaseActivity implements Topbar.onTopbarClickListener, WithdrawsMvpView {
    @BindView(R.id.topbar)
    Topbar topbar;
    @BindView(R.id.tv_bank_card)
    TextView tvBankCard;
    @BindView(R.id.ll_bank_card)
    AutoLinearLayout llBankCard;
    @BindView(R.id.tv_withdraw_amount)
    EditText tvWithdrawAmount;
    @BindView(R.id.bt_withdraw)
    Button btWithdraw;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    /**
     * Created once in initView; its callback reads the amount field when the password is
     * completed, so the amount sent is the trimmed text shown at that moment.
     */
    private InputPasswordPopWindow mPassWordPopWindow;
    BigDecimal exchangeRate;
    BigDecimal factorage;
    /**
     * Balance rounded to two decimals and set only by showView; while it is null, onClick stops
     * after the amount check and nothing happens.
     */
    private BigDecimal myMoney;

    /**
     * The bank info is required, because initView reads its name and last four digits without a
     * null check. A non-empty withdraw string pre-fills the amount and locks it. context must be
     * an Activity because of the cast.
     */
    public static void startForResult(Context context, BankBindInfo bankInfo, String withdraw, int requestCode) {
        Intent starter = new Intent(context, WithdrawActivity.class);
        starter.putExtra("BANKBINDINFO", bankInfo);
        starter.putExtra("withdraw", withdraw);
        ((Activity) context).startActivityForResult(starter, requestCode);
    }

    @Inject
    WithdrawsPresenter presenter;
    /**
     * Set on the amount field only after any pre-fill, so a pre-filled value is not passed through
     * this filter.
     */
    private InputFilter[] filter = {new EditInputFilter()};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        // Views must be bound before initView touches them, and injection must come before
        // attachView, since presenter is null until then.
        ButterKnife.bind(this);
        getActivityComponent().inject(this);
        registerBus();
        presenter.attachView(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterBus();
    }

    private void initView() {
        topbar.setTttleText(R.string.title_withdraw)
                .setBackBtnEnable(true)
                .setBackBtnClick()
                .setTopbarClickListener(this);
        BankBindInfo bankBindInfo = getIntent().getParcelableExtra("BANKBINDINFO");
        tvBankCard.setText(String.format("%s(%s)", bankBindInfo.getBankName(), bankBindInfo.getLast4Num()));
        // Its return value is not used; the balance shown comes only from showView.
        CacheHelper.getInstance().getUserAccountInfo();

        mPassWordPopWindow = new InputPasswordPopWindow(mContext, "输入支付密码") {
            @Override
            public void passwordInputAccomplish(String password) {
                presenter.withdraw(app.getCurrentUserNum(), tvWithdrawAmount.getText().toString().trim(), password);
            }

            @Override
            public void forgetPassWord() {
                VerifyPhoneActivity.start(mContext, C.VerifyCode.FORGET_PAYPASS_TYPE);
            }
        };

        // Start disabled; only the pre-fill below or the text watcher turns the button on.
        setBtWithdrawSelect(false);
        String withdraw = getIntent().getStringExtra("withdraw");
        // A pre-filled amount is locked and enables the button directly, because the watcher is
        // added after setText and never sees this change.
        if (!TextUtils.isEmpty(withdraw)) {
            tvWithdrawAmount.setText(withdraw);
            tvWithdrawAmount.setEnabled(false);
            setBtWithdrawSelect(true);
        }
        tvWithdrawAmount.setFilters(filter);
        tvWithdrawAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String money = tvWithdrawAmount.getText().toString().trim();
                // Re-evaluated on every edit: "0" or "." disables the button, while "0.5" enables
                // it.
                if (!isAmount(money)) {
                    setBtWithdrawSelect(false);
                } else {
                    setBtWithdrawSelect(true);
                }
            }
        });
    }

    private void setBtWithdrawSelect(boolean isEnable) {
        btWithdraw.setSelected(isEnable);
        btWithdraw.setEnabled(isEnable);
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
    public void showView(String event) {
        if (event.equals("refresh_user_info")) {
            // Rounded half-up to two places, so for example 3.456 shows and compares as 3.46.
            myMoney = new BigDecimal(CacheHelper.getInstance().getAccountBalance()).setScale(2, BigDecimal.ROUND_HALF_UP);
            Spannable span = new SpannableString(String.format("当前钱包余额 %s",myMoney));
            // The prefix is six characters plus a space, so offset 7 is where the amount starts
            // and only the amount is tinted.
            span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_default)), 7, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvBalance.setText(span);
        }
    }

    @OnClick(R.id.bt_withdraw)
    public void onClick() {
        // Checked again here because a pre-filled, locked amount enables the button without going
        // through isAmount.
        if (!isAmount(tvWithdrawAmount.getText().toString().trim())) {
            showToast("请输入金额");
        } else if (myMoney != null) {
            closeKeyboard(mContext, tvWithdrawAmount);
            // Rounded like the balance so both compare at two decimals: "10.005" becomes 10.01,
            // and against a balance of 10.00 compareTo gives -1, the insufficient-balance case.
            BigDecimal money = new BigDecimal(tvWithdrawAmount.getText().toString().trim()).setScale(2, BigDecimal.ROUND_HALF_UP);
            if (myMoney.compareTo(money) == -1){
                CommonUtil.showToast("余额不足");
            } else {
                // A user with a pay password gets the pop-up anchored to the button; a user
                // without one is sent to set one first, and a missing user is asked to log in
                // again.
                if (app.getCurrentUser() != null) {
                    if (StringUtil.isNotEmpty(app.getCurrentUser().payPassword)) {
                        mPassWordPopWindow.showBottom(btWithdraw);
                    } else {
                        SetPasswordActivity.start(mContext, "set_pay_password");
                    }
                } else {
                    CommonUtil.showToast("请重新登录");
                }
            }
        }
    }

    /** A positive number; text such as "" or "." is none. */
    private static boolean isAmount(String money) {
        // The pattern accepts digits with an optional point and fraction, or a point followed by
        // digits ("12", "12.", ".5"), which keeps parseDouble from throwing; the comparison then
        // rejects zero, so "0.00" is false.
        return money.matches("\\d+\\.?\\d*|\\.\\d+") && Double.parseDouble(money) > 0;
    }

    // 收起键盘
    public static void closeKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void withdrawsSuccess(WithdrawalsInfo withdrawalsInfo) {
        // Tells other listeners the withdrawal list changed and asks for fresh account data before
        // returning RESULT_OK to the caller.
        EventBus.getDefault().post(new Event("REFRESH_WITHDRAW_LIST", ""));
        CacheHelper.getInstance().getUserAccountInfo();
        setResult(Activity.RESULT_OK);
        finish();
    }
}
