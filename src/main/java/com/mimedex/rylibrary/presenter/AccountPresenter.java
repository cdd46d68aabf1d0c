/*
 * Drives the account screen's three server calls: listing recharge options, submitting a recharge,
 * and fetching the user's bound bank card. Each method starts a request on the injected
 * ApiService, applies RxUtil's shared scheduler transformer, and subscribes with a success action
 * and a failure action that report back to the view returned by checkNone(). The two recharge
 * calls show a loading view first and hide it in every callback; the bank lookup shows none. Each
 * subscription is registered with the base presenter through addSubscrebe.
 */
package com.mimedex.rylibrary.presenter;

import com.mimedex.rylibrary.ComApp;
import com.mimedex.rylibrary.api.ApiFailAction;
import com.mimedex.rylibrary.api.ApiService;
import com.mimedex.rylibrary.api.ApiSuccessAction;
import com.mimedex.rylibrary.base.ResultBase;
import com.mimedex.rylibrary.base.RxPresenter;
import com.mimedex.rylibrary.model.AccountRechargeInfo;
import com.mimedex.rylibrary.model.BankBindInfo;
import com.mimedex.rylibrary.model.RechargeListInfo;
import com.mimedex.rylibrary.model.params.AccountRechargeParam;
import com.mimedex.rylibrary.util.RxUtil;
import com.mimedex.rylibrary.view.AccountMvpView;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class AccountPresenter extends RxPresenter<AccountMvpView> {

    /**
     * Dagger builds this through AccountPresenter_Factory; the ApiService goes to RxPresenter, and
     * the methods below use it as apiService.
     */
    @Inject
    public AccountPresenter(ApiService apiService) {
        super(apiService);
    }

    public void getRechargeList() {
        // The loader text is an escaped string literal; each of the three callbacks below hides
        // the loader again.
        checkNone().showLoadingView("\u8bf7\u7a0d\u7b49...");
        Subscription subscription =
                apiService.rechargeList().compose(RxUtil.normalSchedulers())
                        .subscribe(new ApiSuccessAction<ResultBase<List<RechargeListInfo>>>() {
                            @Override
                            public void onError(int erroCode, String erroMsg) {
                                super.onError(erroCode, erroMsg);
                                checkNone().disMissLoadingView();
                                checkNone().showToast(erroMsg);
                            }

                            @Override
                            public void onSuccess(ResultBase<List<RechargeListInfo>> result) {
                                // The loader is hidden before result.obj, the recharge option
                                // list, reaches the view.
                                checkNone().disMissLoadingView();
                                checkNone().rechargeListSuccess(result.obj);
                            }
                        }, new ApiFailAction() {
                            @Override
                            public void onFail(String msg) {
                                super.onFail(msg);
                                checkNone().showToast(msg);
                                checkNone().disMissLoadingView();
                            }
                        });
        // Registers the subscription with RxPresenter so the base class holds it.
        addSubscrebe(subscription);

    }

    /**
     * Submits a recharge for the current user: amount and score go into an AccountRechargeParam
     * body, and the user number is read from ComApp at call time rather than taken from the
     * caller.
     */
    public void addAccount(String amount, String score) {
        checkNone().showLoadingView("\u8bf7\u7a0d\u7b49...");
        AccountRechargeParam param = new AccountRechargeParam();
        param.setAmount(amount);
        param.setScore(score);
        // Both values pass through as strings with no check here, so an amount of "100" and a
        // score of "0" reach the server exactly as given.
        Subscription subscription =
                apiService.addAccount(ComApp.getInstance().getCurrentUserNum(), param).compose(RxUtil.normalSchedulers())
                        .subscribe(new ApiSuccessAction<ResultBase<AccountRechargeInfo>>() {
                            @Override
                            public void onError(int erroCode, String erroMsg) {
                                super.onError(erroCode, erroMsg);
                                checkNone().disMissLoadingView();
                                checkNone().showToast(erroMsg);
                            }

                            @Override
                            public void onSuccess(ResultBase<AccountRechargeInfo> result) {
                                checkNone().disMissLoadingView();
                                // The view receives the AccountRechargeInfo carried in result.obj.
                                checkNone().addAccountSuccess(result.obj);
                            }
                        }, new ApiFailAction() {
                            @Override
                            public void onFail(String msg) {
                                super.onFail(msg);
                                checkNone().showToast(msg);
                                checkNone().disMissLoadingView();
                            }
                        });
        addSubscrebe(subscription);
    }


    /**
     * 获取绑定银行信息
     */
    public void getBankBind(String commonNum) {
        // Unlike the recharge calls, no loader is shown, so none of these callbacks dismisses one;
        // commonNum comes from the caller, whereas addAccount reads the user number from ComApp.
        Subscription subscription = apiService.getBankBind(commonNum)
                .compose(RxUtil.<ResultBase<BankBindInfo>>normalSchedulers())
                .subscribe(new ApiSuccessAction<ResultBase<BankBindInfo>>() {
                    @Override
                    public void onSuccess(ResultBase<BankBindInfo> result) {
                        // Passes result.obj, the BankBindInfo, to the view; both failure paths
                        // only show a message.
                        checkNone().getBankBindSuccess(result.obj);
                    }

                    @Override
                    public void onError(int erroCode, String erroMsg) {
                        super.onError(erroCode, erroMsg);
                        checkNone().showToast(erroMsg);
                    }
                }, new ApiFailAction() {
                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        checkNone().showToast(msg);
                    }
                });
        addSubscrebe(subscription);
    }
}
