/*
 * Starts three kinds of payment for an order and routes each result to a PayMvpView: a WeChat
 * prepay request, an Alipay request and a balance payment. Each method subscribes to one
 * ApiService call through RxUtil.normalSchedulers and registers it with addSubscrebe. Server
 * errors and transport failures become toasts. The WeChat and balance paths show a loading view
 * that every callback dismisses, while the Alipay path shows none. Only the balance payment keeps
 * state between calls, in a reused PayParam.
 */
package com.mimedex.rylibrary.presenter;

import com.mimedex.rylibrary.ComApp;
import com.mimedex.rylibrary.api.ApiFailAction;
import com.mimedex.rylibrary.api.ApiService;
import com.mimedex.rylibrary.api.ApiSuccessAction;
import com.mimedex.rylibrary.base.ResultBase;
import com.mimedex.rylibrary.base.RxPresenter;
import com.mimedex.rylibrary.model.WeiXinOrderInfo;
import com.mimedex.rylibrary.model.params.PayParam;
import com.mimedex.rylibrary.util.RxUtil;
import com.mimedex.rylibrary.view.PayMvpView;

import javax.inject.Inject;

public class PayPresenter extends RxPresenter<PayMvpView> {

    @Inject
    public PayPresenter(ApiService apiService) {
        super(apiService);
    }

    /**
     * 微信支付
     */
    public void weixinDoOrder(String orderNum) {
        checkNone().showLoadingView("请等待...");
        addSubscrebe(apiService.weixinDoOrder(orderNum).compose(RxUtil.<ResultBase<WeiXinOrderInfo>>normalSchedulers())
                .subscribe(new ApiSuccessAction<ResultBase<WeiXinOrderInfo>>() {
                    @Override
                    public void onSuccess(ResultBase<WeiXinOrderInfo> result) {
                        checkNone().disMissLoadingView();
                        //服务器生成的 预订单ID 传递过来
                        checkNone().weiXinPaySuccess(result.obj);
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
                }));
    }

    /**
     * 支付宝支付
     */
    public void getAlipayPay(String orderNum) {
        addSubscrebe(apiService.getAlipayPay(orderNum).compose(RxUtil.<ResultBase<String>>normalSchedulers())
                .subscribe(new ApiSuccessAction<ResultBase<String>>() {
                    @Override
                    public void onSuccess(ResultBase<String> result) {
                        checkNone().alipayPaySuccess(result.obj);
                    }

                    @Override
                    public void onError(int erroCode, String erroMsg) {
                        checkNone().showToast(erroMsg);
                    }
                }, new ApiFailAction() {
                    @Override
                    public void onFail(String msg) {
                        checkNone().showToast(msg);
                    }
                }));
    }

    /**
     * 余额支付
     */
    private PayParam payParam = new PayParam();

    /**
     * Fills the shared payParam with the balance, order number, password and order type, fixes the
     * pay method to "1", and sends the request with the current user number from ComApp. Because
     * payParam is reused, each call overwrites every value from the previous call, including the
     * password.
     */
    public void pay(String balance, String orderNum, String payPassword, String orderType) {
        checkNone().showLoadingView("请等待...");

        payParam.setAccountBalance(balance);
        payParam.setPayMethod("1");
        payParam.setOrderNum(orderNum);//订单列表中的订单编号
        payParam.setPayPassword(payPassword);
        payParam.setOrderType(orderType);
        addSubscrebe(apiService.pay(ComApp.getInstance().getCurrentUserNum(), payParam)
                .compose(RxUtil.<ResultBase>normalSchedulers())
                .subscribe(new ApiSuccessAction<ResultBase>() {
                               @Override
                               public void onSuccess(ResultBase result) {
                                   checkNone().disMissLoadingView();
                                   checkNone().showToast(result.msg);
                                   checkNone().accountPaySuccess();
                               }

                               // Unlike the other handlers in this file, these overrides call
                               // their base implementation before updating the view, so any
                               // default handling in ApiSuccessAction and ApiFailAction also runs.
                               @Override
                               public void onError(int erroCode, String erroMsg) {
                                   super.onError(erroCode, erroMsg);
                                   checkNone().disMissLoadingView();
                                   checkNone().showToast(erroMsg);
                               }

                               // onResponse ends exactly like onSuccess: it dismisses the loading
                               // view, toasts result.msg and calls accountPaySuccess. Whichever of
                               // the two ApiSuccessAction invokes, the view sees a completed
                               // payment.
                               @Override
                               public void onResponse(ResultBase result) {
                                   super.onResponse(result);
                                   checkNone().disMissLoadingView();
                                   checkNone().showToast(result.msg);
                                   checkNone().accountPaySuccess();


                               }
                           }
                        , new ApiFailAction() {
                            @Override
                            public void onFail(String msg) {
                                super.onFail(msg);
                                checkNone().disMissLoadingView();
                                checkNone().showToast(msg);

                            }
                        }));
    }
}
