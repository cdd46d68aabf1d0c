/*
 * Order payment screen that lets the user pay by account balance, Alipay or WeChat, chosen through
 * three tappable rows. The pay button routes on mPayType. Balance opens a password popup that
 * calls payPresenter.pay. Alipay asks the presenter for order info and hands it to payV2. WeChat
 * asks for a prepay order and hands it to wechatPay. Balance success, Alipay success and a
 * CLOSE_PAY_ACTIVITY bus event all end in onlyPaySuccess. The order comes from the
 * PayOnlineUIModel extra set by start.
 */
package com.mimedex.rylibrary.comui.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimedex.rylibrary.R;
import com.mimedex.rylibrary.base.Event;
import com.mimedex.rylibrary.model.WeiXinOrderInfo;
import com.mimedex.rylibrary.model.uimodel.PayOnlineUIModel;
import com.mimedex.rylibrary.presenter.PayPresenter;
import com.mimedex.rylibrary.util.C;
import com.mimedex.rylibrary.util.CacheHelper;
import com.mimedex.rylibrary.util.MD5;
import com.mimedex.rylibrary.util.SelectorFactory;
import com.mimedex.rylibrary.view.PayMvpView;
import com.mimedex.rylibrary.view.widget.Topbar;
import com.mimedex.rylibrary.view.widget.payview.InputPasswordPopWindow;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * 订单在线支付页
 */
public class PayOnlineActivity extends PayBaseActivity implements PayMvpView, Topbar.onTopbarClickListener, View.OnClickListener {


    private Topbar topbar;
    private TextView tvPaySumStr;
    private TextView tvPaySum;
    private LinearLayout llPaySum;
    private ImageView imageSelectStatusBalance;
    private ImageView imageBalance;
    private TextView tvBalanceStr;
    private TextView tvBalance;
    private RelativeLayout rlBalance;
    private ImageView imageSelectStatusAlipay;
    private ImageView imageAlipay;
    private TextView tvAlipayStr;
    private RelativeLayout rlAlipay;
    private ImageView imageSelectStatusWechat;
    private ImageView imageWechat;
    private TextView tvWechatStr;
    private RelativeLayout rlWechat;
    private Button btnToPay;
    /**
     * Index into imageViewList of the selected method, set only through setSelectPay.
     */
    private int mPayType;
    List<ImageView> imageViewList = new ArrayList<>();
    private InputPasswordPopWindow passwordPopWindow;
    private PayOnlineUIModel mUIModel;

    @Inject
    PayPresenter payPresenter;
    /**
     * Sent with balance payments; updateUI sets "3" for recharge orders and "1" otherwise.
     */
    private String orderType = "1";


    /**
     * 订单在线支付
     */
    public static void start(Context context, PayOnlineUIModel uIModel) {
        Intent starter = new Intent(context, PayOnlineActivity.class);
        // onCreate reads the model back with this same key.
        starter.putExtra("IPAY_ONLINE_UIMODEL", uIModel);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_online);
        // Paired with unRegisterBus in onDestroy; closeView receives bus events only while
        // registered.
        registerBus();
        ButterKnife.bind(this);
        // Injection must come before attachView and init, since payPresenter is null until then.
        getComActivityComponent().inject(this);
        payPresenter.attachView(this);
        init();


    }

    private void init() {
        initPayHandler();
        initWechatPay(this);
        initView();
        // Read after initView so updateUI can fill the views; a missing extra leaves mUIModel null
        // and updateUI does nothing.
        mUIModel = getIntent().getParcelableExtra("IPAY_ONLINE_UIMODEL");
        updateUI();
    }

    private void initView() {
        topbar = findViewById(R.id.topbar);
        tvPaySumStr = findViewById(R.id.tv_pay_sum_str);
        tvPaySum = findViewById(R.id.tv_pay_sum);
        llPaySum = findViewById(R.id.ll_pay_sum);
        imageSelectStatusBalance = findViewById(R.id.image_select_status_balance);
        imageBalance = findViewById(R.id.image_balance);
        tvBalanceStr = findViewById(R.id.tv_balance_str);
        tvBalance = findViewById(R.id.tv_balance);
        rlBalance = findViewById(R.id.rl_balance);
        imageSelectStatusAlipay = findViewById(R.id.image_select_status_alipay);
        imageAlipay = findViewById(R.id.image_alipay);
        tvAlipayStr = findViewById(R.id.tv_alipay_str);
        rlAlipay = findViewById(R.id.rl_alipay);
        imageSelectStatusWechat = findViewById(R.id.image_select_status_wechat);
        imageWechat = findViewById(R.id.image_wechat);
        tvWechatStr = findViewById(R.id.tv_wechat_str);
        rlWechat = findViewById(R.id.rl_wechat);
        btnToPay = findViewById(R.id.btn_to_pay);
        btnToPay.setOnClickListener(this);
        rlBalance.setOnClickListener(this);
        rlAlipay.setOnClickListener(this);
        rlWechat.setOnClickListener(this);
        // The add order of balance, Alipay, WeChat matters: setSelectPay uses each PAYTYPE
        // constant directly as an index into this list.
        imageViewList.add(imageSelectStatusBalance);
        imageViewList.add(imageSelectStatusAlipay);
        imageViewList.add(imageSelectStatusWechat);
        this.topbar.setTttleText("在线支付").setBackBtnEnable(true).setBackBtnClick().setTopbarClickListener(this);

        passwordPopWindow = new InputPasswordPopWindow(mContext, "输入支付密码") {
            @Override
            public void passwordInputAccomplish(String password) {
                // The password is sent as its MD5 hash, with the amount and order number from
                // mUIModel.
                payPresenter.pay(mUIModel.getActualPrice(), mUIModel.getOrderNum(), MD5.md5(password),orderType);
            }

            @Override
            public void forgetPassWord() {
                Intent starter = new Intent();
                // Started by class name, so that activity must exist in the host app or
                // startActivity throws ActivityNotFoundException.
                starter.setClassName(PayOnlineActivity.this.mContext ,"com.mimedex.massage.ui.login.VerifyPhoneActivity");
                starter.putExtra("verify_type",C.VerifyCode.FORGET_PAYPASS_TYPE);
                startActivity(starter);
            }
        };
        // Builds the pay button background as a shape with corner radius 10 in the theme color.
        btnToPay.setBackgroundDrawable(SelectorFactory.newShapeSelector()
                .setCornerRadius(10)
                .setDefaultBgColor(ContextCompat.getColor(mContext,R.color.theme_default))
                .create());
    }

    private void updateUI() {
        if (mUIModel != null) {
            tvPaySum.setText(String.format("¥%s", mUIModel.getActualPrice()));
            // Formats the cached balance to two decimals, e.g. 12.5 shows as 余额：12.50元.
            tvBalance.setText(String.format(Locale.getDefault(),"余额：%.2f元",CacheHelper.getInstance().getAccountBalance()));
            // Recharge orders hide the balance row so it cannot be tapped, and they default to
            // Alipay; other orders default to balance.
            if (mUIModel.isRechargeInfo()) {
                orderType = "3";
                rlBalance.setVisibility(View.GONE);
                setSelectPay(C.PayType.PAYTYPE_ALIPAY);
            } else {
                orderType = "1";
                rlBalance.setVisibility(View.VISIBLE);
                setSelectPay(C.PayType.PAYTYPE_BALANCE);
            }

        }
    }



    private void getWxPayInfo() {
        //获取微信支付信息
        payPresenter.weixinDoOrder(mUIModel.getOrderNum());
    }



    private void setSelectPay(int payType) {
        // Clears every indicator first so exactly one stays selected.
        for (int i = 0; i < imageViewList.size(); i++) {
            imageViewList.get(i).setSelected(false);
        }
        imageViewList.get(payType).setSelected(true);
        // Records the choice that btnToPay switches on.
        mPayType = payType;
    }


    /**********************阿里支付回调*****************/
    @Override
    public void onPaySuccess() {
        onlyPaySuccess();

    }

    /**
     * An Alipay failure only shows the memo toast from the base handler; the page stays open for
     * another try.
     */
    @Override
    public void onPayFail() {
    }

    @Override
    public Context getContext() {
        return this;
    }


    /************支付界面回调************/
    @Override
    public void weiXinPaySuccess(WeiXinOrderInfo weiXinOrderInfo) {
        // Passes the WeChat order fields into the base wechatPay, which relies on initWechatPay
        // having run in init.
        wechatPay(weiXinOrderInfo.getPrepay_id(), weiXinOrderInfo.getNonce_str(), weiXinOrderInfo.getTimestamp(), weiXinOrderInfo.getSign(), weiXinOrderInfo.getPartnerid());
    }

    @Override
    public void accountPaySuccess() {
        onlyPaySuccess();
    }

    @Override
    public void alipayPaySuccess(String orderInfo) {
        // Starts the Alipay SDK with the order string; its result comes back through the base
        // handler to onPaySuccess or onPayFail.
        payV2(orderInfo);
    }


    /****************监听微信回调************************/
    @Subscribe(priority = 122, threadMode = ThreadMode.MainThread)
    public void closeView(String event){
        // CLOSE_PAY_ACTIVITY is treated as WeChat payment success; refresh_user_info only redraws
        // the balance; other strings are ignored.
        if (event.equals("CLOSE_PAY_ACTIVITY")){
            onlyPaySuccess();
        }else if (event.equals("refresh_user_info")) {//刷新用户信息
            // Same balance format as updateUI.
            tvBalance.setText(String.format(Locale.getDefault(),"余额：%.2f元",CacheHelper.getInstance().getAccountBalance()));
        }
    }


    /**
     * Shared success path for all three methods: post PAY_SUCCESS, request account and user info
     * through CacheHelper, open the main screen at index 2 for non-recharge orders, then close
     * this page.
     */
    private void onlyPaySuccess(){
        EventBus.getDefault().post(new Event<>("PAY_SUCCESS", "PAY_SUCCESS"));  //返回提示刷新

        CacheHelper.getInstance().getUserAccountInfo();
        //刷新页面数据
        CacheHelper.getInstance().getUserInfo();
        // Relies on mUIModel being set; a recharge just finishes and returns to the previous
        // screen.
        if(!mUIModel.isRechargeInfo()) {//非充值
            Intent intent=new Intent();
            intent.setClassName(mContext,"com.mimedex.massage.ui.MainActivity");
            intent.putExtra("MAIN_INDEX",2);
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterBus();
    }

    @Override
    public void onTopbarViewClick(View v) {
        int id = v.getId();
        // Only the left back button closes the page; other topbar clicks do nothing.
        if (id == R.id.img_btn_left) {
            finish();
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_to_pay) {
            btnToPay(v);
        } else if (id == R.id.rl_balance) {
            setSelectPay(C.PayType.PAYTYPE_BALANCE);
        } else if (id == R.id.rl_alipay) {
            setSelectPay(C.PayType.PAYTYPE_ALIPAY);
        } else if (id == R.id.rl_wechat) {
            setSelectPay(C.PayType.PAYTYPE_WECHAT);
        }
    }

    private void btnToPay(View v) {
        // There is no default branch, so a type outside the three constants makes the button do
        // nothing.
        switch (mPayType) {
            case C.PayType.PAYTYPE_BALANCE:
                //输入支付密码界面
                passwordPopWindow.showBottom(v);
                break;
            case C.PayType.PAYTYPE_ALIPAY:
                //支付宝
                payPresenter.getAlipayPay(mUIModel.getOrderNum());
                break;
            case C.PayType.PAYTYPE_WECHAT:
                //微信
                getWxPayInfo();
                break;
        }
    }
}
