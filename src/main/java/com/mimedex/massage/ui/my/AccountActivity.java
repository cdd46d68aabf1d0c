/*
 * Shows the account balance screen: the user's photo, the cached balance, the bound bank card or a
 * tappable prompt to bind one, a three-column grid of recharge options, and typed recharge and
 * withdraw amounts. Every server request goes through AccountPresenter, whose results come back
 * through the AccountMvpView callbacks in this class. mBindInfo is the shared state:
 * getBankBindSuccess fills it, withdrawing needs it, and the card screen receives it. onCreate
 * must inject the presenter and bind views before attachView and initView use them.
 */
package com.mimedex.massage.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimedex.massage.R;
import com.mimedex.massage.base.BaseActivity;
import com.mimedex.rylibrary.comui.pay.PayOnlineActivity;
import com.mimedex.rylibrary.model.AccountRechargeInfo;
import com.mimedex.rylibrary.model.BankBindInfo;
import com.mimedex.rylibrary.model.RechargeListInfo;
import com.mimedex.rylibrary.model.User;
import com.mimedex.rylibrary.model.uimodel.IUser;
import com.mimedex.rylibrary.presenter.AccountPresenter;
import com.mimedex.rylibrary.util.CacheHelper;
import com.mimedex.rylibrary.util.ImageUtil;
import com.mimedex.rylibrary.util.LogX;
import com.mimedex.rylibrary.view.AccountMvpView;
import com.mimedex.rylibrary.view.widget.CustomDialog;
import com.mimedex.rylibrary.view.widget.Topbar;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * 账户余额
 */
public class AccountActivity extends BaseActivity implements Topbar.onTopbarClickListener, AccountMvpView {
    /**
     * Set by AccountActivity_MembersInjector during getActivityComponent().inject(this), and null
     * before that call.
     */
    @Inject
    AccountPresenter mAccountPresenter;
    @BindView(R.id.topbar)
    Topbar topbar;
    @BindView(R.id.edit_acoument)
    EditText editAcoument;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    @BindView(R.id.gridview)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_user_photo)
    CircleImageView ivUserPhoto;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;
    @BindView(R.id.edit_withdraw_acoument)
    EditText editWithdrawAcoument;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    private RechargeListAdapter adapter;
    private SpannableString mNoBindText;
    /**
     * Stays null until getBankBindSuccess runs. While it is null, the withdraw button shows the
     * bind dialog instead of opening the withdraw screen.
     */
    private BankBindInfo mBindInfo;
    /**
     * onActivityResult uses the two request codes to tell a finished withdrawal (89) from a
     * finished card binding (44).
     */
    private final static int REQUEST_CODE = 89;
    private final static int REQUEST_CODE_BIND = 44;
    private CustomDialog customDialog;


    public static void start(Context context) {
        Intent starter = new Intent(context, AccountActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership_card);
        registerBus();
        // Injection must come before attachView, and ButterKnife.bind before initView, or the
        // presenter and view fields would still be null.
        getActivityComponent().inject(this);
        ButterKnife.bind(this);
        mAccountPresenter.attachView(this);
        initView();
    }

    private void initView() {
        TextView tvTitleRight = topbar.getTvTitleRight();
        tvTitleRight.setTextColor(ContextCompat.getColor(mContext, R.color.theme_default));
        topbar.setTttleText("账户余额")
                .setBackBtnEnable(true).setBackBtnClick()
                .setRightText("查看明细").addViewToTopbar(tvTitleRight, topbar.getLayoutParamsImgRight())
                .onRightTextClick()
                .setTopbarClickListener(this);
        // Built before updateUI, because updateUI shows this text when the user has no bound card.
        mNoBindText = getSpannableString();
        createDialog();
        // mBindInfo is still null here, so a user with a bound card gets no card label until
        // getBankBindSuccess sets it.
        updateUI(app.getCurrentUser());
        adapter = new RechargeListAdapter(mContext, new ArrayList<RechargeListInfo>(), R.layout.grid_item_recharge);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A grid tap sends the option's amount and score. addAccountSuccess then opens the
                // payment screen.
                RechargeListInfo rechargeListInfo = adapter.getItem(position);
                //充值
                String amount = rechargeListInfo.getAmount().toString();
                String score = String.valueOf(rechargeListInfo.getScore());
                mAccountPresenter.addAccount(amount, score);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Both requests start at once, and their results arrive separately in rechargeListSuccess
        // and getBankBindSuccess.
        mAccountPresenter.getRechargeList();
        mAccountPresenter.getBankBind(app.getCurrentUserNum());
    }

    private void createDialog() {
        customDialog = new CustomDialog(mContext);
        customDialog.setOnClick(new CustomDialog.OnClick() {
            @Override
            public void clickOk() {
                // for a result, so the new card is loaded when the screen comes back
                onCardViewClicked();
            }
        });
    }

    /**
     * Does nothing for a null user. The balance always shows two decimals, so 12.5 becomes
     * 余额：12.50元, formatted in the device's default locale.
     */
    private void updateUI(IUser user) {
        if (user != null) {
            if (user.isBindCard()) {
                if (mBindInfo != null) {
                    String text = String.format("%s(%s)", mBindInfo.getBankName(), mBindInfo.getLast4Num());
                    tvUserName.setText(text);
                }
            } else {
                // The LinkMovementMethod is what lets the ClickableSpan in mNoBindText receive
                // touches.
                tvUserName.setMovementMethod(LinkMovementMethod.getInstance());
                tvUserName.setText(mNoBindText);
            }
            tvBalance.setText(String.format(Locale.getDefault(), "余额：%.2f元", CacheHelper.getInstance().getAccountBalance()));
            ImageUtil.loadCircleImage(mContext, ivUserPhoto, user.displayUserPhotoUrl());
        }
    }


    private SpannableString getSpannableString() {
        String noBindText = "暂未绑定银行卡，现在绑定";
        // The text is 12 characters, so the span covers indices 8 to 12.
        SpannableString spannableString = new SpannableString(noBindText);
        // the last four characters link to adding a bank card
        ClickableSpan bindCardSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // the tap also reaches tv_user_name's own click, which opens the card screen for a result
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.white));
            }
        };
        //绑定颜色 设置类型
        spannableString.setSpan(bindCardSpan,
                spannableString.length() - 4,
                spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Delivered on the main thread by EventBus while the activity is registered between onCreate
     * and onDestroy. Any String event other than refresh_user_info is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshUI(String userEvent) {
        if ("refresh_user_info".equals(userEvent)) {
            User user = app.getCurrentUser();
            if (user != null) {
                updateUI(user);
            }
        }
    }

    @Override
    public void onTopbarViewClick(View v) {
        switch (v.getId()) {
            case R.id.img_btn_left:
                finish();
                break;
            case R.id.tv_title_right:
                IntegralExchangeListActivity.start(mContext);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes registerBus and attachView from onCreate.
        super.onDestroy();
        unRegisterBus();
        mAccountPresenter.detachView();
    }


    @Override
    public void rechargeListSuccess(List<RechargeListInfo> rechargeListInfos) {
        adapter.setData(rechargeListInfos);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addAccountSuccess(AccountRechargeInfo rechargeInfo) {
        PayOnlineActivity.start(mContext, rechargeInfo);
    }

    @Override
    public void getBankBindSuccess(BankBindInfo bindInfo) {
        LogX.d(TAG, "getBankBindSuccess() called with: bindInfo = [" + bindInfo + "]");
        String text = String.format("%s(%s)", bindInfo.getBankName(), bindInfo.getLast4Num());
        tvUserName.setText(text);
        mBindInfo = bindInfo;
    }

    @OnClick(R.id.tv_user_name)
    public void onCardViewClicked() {
        Intent starter = new Intent(mContext, BankCardAddActivity.class);
        starter.putExtra("BANKBINDINFO", mBindInfo);
        startActivityForResult(starter, REQUEST_CODE_BIND);
    }

    @OnClick(R.id.btn_recharge)
    public void onViewClicked() {
        String amount = editAcoument.getText().toString();
        int rechargeAmount = 0;
        try {
            rechargeAmount = Integer.parseInt(amount);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (rechargeAmount != 0) {
            mAccountPresenter.addAccount(String.valueOf(rechargeAmount), null);
        } else {
            showToast("请输入正确的充值金额！");
        }
    }

    @OnClick(R.id.btn_withdraw)
    public void onViewWithdrawClicked() {
        if (mBindInfo == null){
            customDialog.show();
        }else {
            String withdraw = editWithdrawAcoument.getText().toString();
            WithdrawActivity.startForResult(mContext,mBindInfo,withdraw,REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            if (requestCode == REQUEST_CODE){
                editWithdrawAcoument.setText("");
            } else if (requestCode == REQUEST_CODE_BIND){
                mAccountPresenter.getBankBind(app.getCurrentUserNum());
            }
        }
    }
}
