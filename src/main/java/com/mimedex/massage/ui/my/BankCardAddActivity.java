/*
 * Collects a bank card's bank, owner name and card number, then submits them through the injected
 * presenter. When the intent carries no BankBindInfo under "BANKBINDINFO" the card is added as a
 * new binding; otherwise it is an update, prefilled from that info. The bank is picked in
 * BankInfoListActivity and comes back as an EventBus event keyed "event_bank_selected", which sets
 * the shown bank name and cardType. Presenter callbacks store a returned verification code, or
 * write the user back into app and close the screen. onCreate binds views, injects, attaches the
 * view and registers the bus before initView, because initView and every later callback use them.
 */
package com.mimedex.massage.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimedex.massage.R;
import com.mimedex.massage.base.BaseActivity;
import com.mimedex.rylibrary.base.Event;
import com.mimedex.rylibrary.comui.WebViewActivity;
import com.mimedex.rylibrary.model.BankBindInfo;
import com.mimedex.rylibrary.model.User;
import com.mimedex.rylibrary.model.uimodel.BankInfoUiModel;
import com.mimedex.rylibrary.presenter.BankCardAddPresenter;
import com.mimedex.rylibrary.util.CommonUtil;
import com.mimedex.rylibrary.util.FileUtil;
import com.mimedex.rylibrary.util.StringUtil;
import com.mimedex.rylibrary.view.BankCardAddMvpView;
import com.mimedex.rylibrary.view.GetVerifyCodeMvpView;
import com.mimedex.rylibrary.view.widget.Topbar;
import com.mimedex.rylibrary.view.widget.ValidCodeButton;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import javax.inject.Inject;

public class BankCardAddActivity extends BaseActivity implements Topbar.onTopbarClickListener, GetVerifyCodeMvpView, BankCardAddMvpView {
    /**
     * The step constants choose which of the two panels showStep makes visible and which checks
     * isContentComplete runs; currentStep records the step last shown.
     */
    private static final int STEP_1_BANK_INFO = 1;
    private static final int STEP_2_PHONE_VALID = 2;
    @BindView(R.id.topbar)
    Topbar topbar;
    @BindView(R.id.tv_bank_choose)
    TextView tvBankChoose;
    @BindView(R.id.et_bank_card_owner)
    EditText etBankCardOwner;
    @BindView(R.id.et_bank_card_code)
    EditText etBankCardCode;
    @BindView(R.id.et_bank_card_phone_number)
    EditText etBankCardPhoneNumber;
    @BindView(R.id.et_valid_code)
    EditText etValidCode;
    @BindView(R.id.btn_bank_card_next)
    Button btnBankCardNext;
    @BindView(R.id.btn_valid_code)
    ValidCodeButton btnValidCode;
    @BindView(R.id.ll_step_1_bank_info)
    LinearLayout llStep1BankInfo;
    @BindView(R.id.ll_step_2_phone_valid)
    LinearLayout llStep2PhoneValid;
    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_user_protocol)
    TextView tvUserProtocol;
    private int currentStep = 1;
    /**
     * mVerifyCode holds the code the presenter returned in onSuccess, and verifyCode holds the
     * code the user typed; step 2 of isContentComplete compares the two.
     */
    private String mVerifyCode = "";
    private String verifyCode = "";
    /**
     * Sent as the bank type in every add or update call; it is set from the prefill in showStep or
     * from the bank selection event.
     */
    private String cardType = "";
    private String cardName = "";
    private String cardId = "";
    @Inject
    BankCardAddPresenter presenter;
    /**
     * A null value means add mode. A non-null value switches the title, prefills the fields,
     * changes the button label and makes onClick call updateBankBind instead of addBankBind.
     */
    private BankBindInfo mBindInfo;//在更改银行卡的时候传过来

    /**
     * A null info is stored as a null extra, so onCreate reads null and the screen runs in add
     * mode.
     */
    public static void start(Context context, BankBindInfo info) {
        Intent starter = new Intent(context, BankCardAddActivity.class);
        starter.putExtra("BANKBINDINFO", info);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_add);
        ButterKnife.bind(this);
        // Injection must come before attachView, because presenter is an injected field and is
        // null until then.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // Registered before any bank can be chosen so the selection event is received; onDestroy
        // unregisters it.
        registerBus();
        mBindInfo = getIntent().getParcelableExtra("BANKBINDINFO");
        initView();
    }

    private void initView() {
        int titleBankCard = R.string.title_add_bank_card;
        if(mBindInfo != null){
            titleBankCard =  R.string.title_update_bank_card;
        }
        topbar.setTttleText(titleBankCard)
                .setBackBtnEnable(true)
                .setBackBtnClick()
                .setTopbarClickListener(this);
        // The code button is prepared here, started in onSuccess when a code arrives, and stopped
        // in onDestroy.
        btnValidCode.init();
        showStep(STEP_1_BANK_INFO);


    }

    /**
     * For step 1, an update prefills card number, owner, bank type and bank name, and the button
     * label changes from "绑定" to "修改". Step 1 enables the button and marks the agreement selected,
     * while step 2 disables both until the agreement is ticked. Any other value changes nothing.
     */
    private void showStep(int step) {
        String btn = "绑定";
        switch (step) {
            case STEP_1_BANK_INFO:
                if(mBindInfo != null){
                    etBankCardCode.setText(mBindInfo.getCardNo());
                    etBankCardOwner.setText(mBindInfo.getUserName());
                    // Taking cardType from the prefill lets an update that never opens the bank
                    // list still send the existing bank type.
                    cardType = mBindInfo.getBankType();
                    tvBankChoose.setText(mBindInfo.getBankName());
                    btn = "修改";
                }
                tvIntroduction.setText(getResources().getString(R.string.person_info_introduction));
                CommonUtil.showAndHideViews(llStep1BankInfo, llStep2PhoneValid);
                btnBankCardNext.setText(btn);
                currentStep = STEP_1_BANK_INFO;
                setBtnBankCardNextSelect(true);
                break;
            case STEP_2_PHONE_VALID:
                tvIntroduction.setText(getResources().getString(R.string.bank_card_info_introduction));
                CommonUtil.showAndHideViews(llStep2PhoneValid, llStep1BankInfo);
                btnBankCardNext.setText(getResources().getString(R.string.btn_finish));
                currentStep = STEP_2_PHONE_VALID;
                setBtnBankCardNextSelect(false);
                break;
        }
    }


    /**
     * In step 1 it returns true only when bank, owner and card number are all non-empty; the first
     * empty field shows its toast and breaks to return false. Step 2 checks phone, typed code, a
     * match with mVerifyCode and the agreement, in that order. When all pass it calls
     * presenter.updatePersonInfo, and it returns false in every case.
     */
    private boolean isContentComplete() {
        switch (currentStep) {
            case STEP_1_BANK_INFO:
                if (!StringUtil.isNotEmpty(tvBankChoose)) {
                    showToast(R.string.toast_bank_choose);
                    break;
                }
                if (!StringUtil.isNotEmpty(etBankCardOwner)) {
                    showToast(R.string.toast_bank_card_owner);
                    break;
                }
                if (!StringUtil.isNotEmpty(etBankCardCode)) {
                    showToast(R.string.toast_bank_card_code);
                    break;
                }
                return true;
            case STEP_2_PHONE_VALID:
                // The typed code is read before the checks so the comparison below uses the
                // current input.
                verifyCode = etValidCode.getText().toString();
                if (!StringUtil.isNotEmpty(etBankCardPhoneNumber)) {
                    showToast(R.string.toast_bank_card_phone_number);
                    break;
                }
                if (!StringUtil.isNotEmpty(etValidCode)) {
                    showToast(R.string.toast_valid_code);
                    break;
                }

                //验证验证码
                if (!mVerifyCode.equals(verifyCode)) {
                    showToast("验证码不正确，请重新获取");
                    break;
                }
                if (!tvAgreement.isSelected()) {
                    showToast(R.string.toast_agreement);
                    break;
                }
                //修改银行卡信息
                presenter.updatePersonInfo(app.getCurrentUserNum(),
                        etBankCardCode.getText().toString(),
                        cardType,
                        etBankCardOwner.getText().toString());
                break;
        }
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the code button and unregistering the bus keep the countdown and bank selection
        // events from reaching a destroyed activity.
        btnValidCode.stop();
        unRegisterBus();
    }

    @OnClick({R.id.tv_bank_choose, R.id.btn_valid_code, R.id.btn_bank_card_next, R.id.tv_agreement, R.id.tv_user_protocol})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bank_choose: //银行选择
                showActivity(BankInfoListActivity.class);
                break;
            case R.id.btn_valid_code: //获取验证码
                getVerifyCode();
                break;
            case R.id.tv_agreement: // 同意协议
                // This flips the agreement selection and sets the button's enabled state to match,
                // so the button can be used only while the agreement is selected.
                setBtnBankCardNextSelect(!tvAgreement.isSelected());
                break;
            case R.id.tv_user_protocol: {
                // The protocol page opens in WebViewActivity with an empty title, at the address
                // FileUtil.getH5Url builds from this path.
                String url = FileUtil.getH5Url("app/pageshow/agreement?commonProblemNum=CP94380000000010");
                WebViewActivity.start(mContext, "", url);
                break;
            }
            case R.id.btn_bank_card_next: //下一步
                // Both presenter calls take owner, card number, cardType and user number, in that
                // order.
                if (isContentComplete()) {
                    if(mBindInfo == null){
                        presenter.addBankBind(etBankCardOwner.getText().toString(), etBankCardCode.getText().toString(),cardType,app.getCurrentUserNum());
                    }else {
                        presenter.updateBankBind(etBankCardOwner.getText().toString(), etBankCardCode.getText().toString(),cardType,app.getCurrentUserNum());
                    }

                }
                break;
        }
    }

    /**
     * The agreement's selected state and the next button's enabled and selected states always
     * change together.
     */
    private void setBtnBankCardNextSelect(boolean isEnable) {
        tvAgreement.setSelected(isEnable);
        btnBankCardNext.setEnabled(isEnable);
        btnBankCardNext.setSelected(isEnable);
    }

    /**
     * An empty phone field and a number that fails StringUtil.isPhone after trimming each get
     * their own toast. Only a valid trimmed number reaches the presenter, with null as the second
     * argument.
     */
    private void getVerifyCode() {

        if (!StringUtil.isNotEmpty(etBankCardPhoneNumber)) {
            showToast(R.string.toast_bank_card_phone_number);
        } else if (!StringUtil.isPhone(etBankCardPhoneNumber.getText().toString().trim())) {
            showToast("手机格式不正确，请重新输入");
        } else {
            presenter.getVerificationCode(etBankCardPhoneNumber.getText().toString().trim(), null);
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

    /**
     * Only events keyed "event_bank_selected" are handled. The bank's name is shown, and its
     * getBankNum value becomes cardType.
     */
    @Subscribe
    public void updateBankInfo(Event<BankInfoUiModel> event) {
        if (event.key.equals("event_bank_selected")) {
            tvBankChoose.setText(event.value.getBankName());
            cardType = event.value.getBankNum();
        }
    }


    /**
     * The returned string starts the countdown, becomes the expected code for isContentComplete,
     * and is shown as a toast.
     */
    @Override
    public void onSuccess(String returnObj) {
        btnValidCode.start();
        mVerifyCode = returnObj;
        showToast(returnObj);
    }



    /**
     * The string "refresh_user_info" is posted so bus subscribers can reload the user before this
     * screen finishes.
     */
    @Override
    public void updateSuccess(User user) { //更改银行卡
        app.setUser(user);
        EventBus.getDefault().post("refresh_user_info");
        finish();
    }

    /**
     * The current user is marked with bindStatus 1 and saved, and RESULT_OK goes back to a caller
     * that started this screen for a result.
     */
    @Override
    public void addBankBindSuccess() { //绑定银行卡
        User user = app.getCurrentUser();
        user.bindStatus = 1;
        app.setUser(user);
        setResult(RESULT_OK);
        finish();
    }
}
