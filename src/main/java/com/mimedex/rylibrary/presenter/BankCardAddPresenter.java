/*
 * Handles the bank card binding screen: requesting a phone verification code, saving card details
 * onto the user record, and adding or changing the bound card. Each method shows the in_load
 * loader, sends one ApiService request through RxUtil's shared scheduler transformer, and in every
 * callback hides the loader before passing the result to the BankCardAddMvpView from checkNone()
 * or showing the error message. Subscriptions are registered with the base presenter via
 * addSubscrebe. Unlike AccountPresenter, the error callbacks here do not call the base onError or
 * onFail.
 */
package com.mimedex.rylibrary.presenter;

import com.mimedex.rylibrary.R;
import com.mimedex.rylibrary.api.ApiFailAction;
import com.mimedex.rylibrary.api.ApiService;
import com.mimedex.rylibrary.api.ApiSuccessAction;
import com.mimedex.rylibrary.base.ResultBase;
import com.mimedex.rylibrary.base.RxPresenter;
import com.mimedex.rylibrary.model.User;
import com.mimedex.rylibrary.model.params.BindBankParams;
import com.mimedex.rylibrary.model.params.UpdateBindBankParams;
import com.mimedex.rylibrary.util.CommonUtil;
import com.mimedex.rylibrary.util.RxUtil;
import com.mimedex.rylibrary.util.TextRequestBody;
import com.mimedex.rylibrary.view.BankCardAddMvpView;

import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Subscription;

public class BankCardAddPresenter extends RxPresenter<BankCardAddMvpView> {

    public static final String REGISTER_TYPE = "1";

    @Inject
    public BankCardAddPresenter(ApiService apiService) {
        super(apiService);
    }

    /**
     * 获取手机验证码
     *
     * @param loginName
     * @param type
     */
    public void getVerificationCode(String loginName, String type) {
        checkNone().showLoadingView(CommonUtil.getString(R.string.in_load));
        // Besides loginName, the request always passes the fixed values "3" and "2".
        Subscription subscribe = apiService.getVerificationCode(loginName, "3", "2")
                .compose(RxUtil.<ResultBase<String>>normalSchedulers())
                .subscribe(new ApiSuccessAction<ResultBase<String>>() {
                    @Override
                    public void onSuccess(ResultBase<String> result) {
                        checkNone().disMissLoadingView();
                        // The view's generic onSuccess receives result.obj, the string payload of
                        // the response.
                        checkNone().onSuccess(result.obj);
                    }

                    @Override
                    public void onError(int erroCode, String erroMsg) {
                        checkNone().disMissLoadingView();
                        checkNone().showToast(erroMsg);
                    }
                }, new ApiFailAction() {
                    @Override
                    public void onFail(String msg) {
                        // Stream errors routed by RxJava to the second subscribe argument end the
                        // same way: loader hidden, message shown.
                        checkNone().disMissLoadingView();
                        checkNone().showToast(msg);
                    }
                });
        addSubscrebe(subscribe);
    }


    /**
     * Saves card details through updateUser for the given userNum rather than through the
     * bank-bind endpoint. cardType, bankNo and cardholderName each become a text part keyed by its
     * field name, and every field is added without an emptiness check.
     */
    public void updatePersonInfo(String userNum, String bankNo, String cardType, String cardholderName) {
        HashMap<String, RequestBody> bodyMap = new HashMap<>();
        bodyMap.put("cardType", new TextRequestBody(cardType));
        bodyMap.put("bankNo", new TextRequestBody(bankNo));
        bodyMap.put("cardholderName", new TextRequestBody(cardholderName));
        checkNone().showLoadingView(CommonUtil.getString(R.string.in_load));
        // Because updateUser replies with a User, updateSuccess hands the view the updated record.
        Subscription subscribe = apiService.updateUser(userNum, bodyMap)
                .compose(RxUtil.<ResultBase<User>>normalSchedulers())
                .subscribe(new ApiSuccessAction<ResultBase<User>>() {
                    @Override
                    public void onSuccess(ResultBase<User> result) {
                        checkNone().disMissLoadingView();
                        checkNone().updateSuccess(result.obj);
                    }

                    @Override
                    public void onError(int erroCode, String erroMsg) {
                        checkNone().disMissLoadingView();
                        checkNone().showToast(erroMsg);
                    }
                }, new ApiFailAction() {
                    @Override
                    public void onFail(String msg) {
                        checkNone().disMissLoadingView();
                        checkNone().showToast(msg);
                    }
                });
        addSubscrebe(subscribe);
    }


    /**
     * 添加银行卡信息
     *
     * @param userName
     * @param cardNo
     * @param bankName
     * @param userNum
     */
    public void addBankBind(String userName, String cardNo, String bankName, String userNum) {
        // Shows the loader before the parameters are built, so the view is busy from the start of
        // the call.
        checkNone().showLoadingView(CommonUtil.getString(R.string.in_load));
        // All four values are copied into BindBankParams unchecked; the user number goes in as
        // commonNum, the same name AccountPresenter.getBankBind takes.
        BindBankParams bindBankParams = new BindBankParams();
        bindBankParams.setBankName(bankName);
        bindBankParams.setCardNo(cardNo);
        bindBankParams.setUserName(userName);
        bindBankParams.setCommonNum(userNum);
        // The response is a raw ResultBase with no payload type, so success carries no data and
        // the view is only told that binding succeeded.
        Subscription subscription = apiService.addBankBind(bindBankParams)
                .compose(RxUtil.<ResultBase>normalSchedulers())
                .subscribe(new ApiSuccessAction<ResultBase>() {
                    @Override
                    public void onSuccess(ResultBase result) {
                        checkNone().disMissLoadingView();
                        checkNone().addBankBindSuccess();
                    }

                    @Override
                    public void onError(int erroCode, String erroMsg) {
                        checkNone().disMissLoadingView();
                        checkNone().showToast(erroMsg);
                    }
                }, new ApiFailAction() {
                    @Override
                    public void onFail(String msg) {
                        checkNone().disMissLoadingView();
                        checkNone().showToast(msg);
                    }
                });
        // Registered like the other requests so the base presenter holds it.
        addSubscrebe(subscription);
    }

    /**
     * 修改银行卡信息
     *
     * @param userName
     * @param cardNo
     * @param bankName
     * @param userNum
     */
    public void updateBankBind(String userName, String cardNo, String bankName, String userNum) {
        checkNone().showLoadingView(CommonUtil.getString(R.string.in_load));
        // Same flow as addBankBind, but it fills UpdateBindBankParams and calls updateBankBind.
        UpdateBindBankParams bindBankParams = new UpdateBindBankParams();
        bindBankParams.setBankName(bankName);
        bindBankParams.setCardNo(cardNo);
        bindBankParams.setUserName(userName);
        bindBankParams.setCommonNum(userNum);
        Subscription subscription = apiService.updateBankBind(bindBankParams)
                .compose(RxUtil.<ResultBase>normalSchedulers())
                .subscribe(new ApiSuccessAction<ResultBase>() {
                    @Override
                    public void onSuccess(ResultBase result) {
                        checkNone().disMissLoadingView();
                        // Success goes through addBankBindSuccess, the same callback as a new
                        // binding, so the view treats adding and changing alike.
                        checkNone().addBankBindSuccess();
                    }

                    @Override
                    public void onError(int erroCode, String erroMsg) {
                        // As in the other methods, every failure path hides the loader before
                        // showing the message.
                        checkNone().disMissLoadingView();
                        checkNone().showToast(erroMsg);
                    }
                }, new ApiFailAction() {
                    @Override
                    public void onFail(String msg) {
                        checkNone().disMissLoadingView();
                        checkNone().showToast(msg);
                    }
                });
        addSubscrebe(subscription);
    }
}
