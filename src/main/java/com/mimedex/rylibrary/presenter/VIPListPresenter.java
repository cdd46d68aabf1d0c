/*
 * Loads the list of card fee options for a user and places a member order for a chosen card fee,
 * passing results to a VIPListMvpView. Each method calls ApiService, applies
 * RxUtil.normalSchedulers(), and registers the Subscription with addSubscrebe. On success the
 * payload in result.obj goes straight to the view: cardFeeListSuccess gets the list and
 * addMemberSuccess gets the OrderInfo. On either error path the base handler runs first, then the
 * message is toasted and the loading view dismissed.
 */
package com.mimedex.rylibrary.presenter;

import com.mimedex.rylibrary.ComApp;
import com.mimedex.rylibrary.api.ApiFailAction;
import com.mimedex.rylibrary.api.ApiService;
import com.mimedex.rylibrary.api.ApiSuccessAction;
import com.mimedex.rylibrary.base.ResultBase;
import com.mimedex.rylibrary.base.RxPresenter;
import com.mimedex.rylibrary.model.CardFeeInfo;
import com.mimedex.rylibrary.model.OrderInfo;
import com.mimedex.rylibrary.model.params.AddMemberParam;
import com.mimedex.rylibrary.util.RxUtil;
import com.mimedex.rylibrary.view.VIPListMvpView;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class VIPListPresenter extends RxPresenter<VIPListMvpView> {
    @Inject
    public VIPListPresenter(ApiService apiService) {
        super(apiService);
    }

    /**
     * The user number here is the caller's argument, whereas addMember reads it from ComApp.
     */
    public void cardFeeList(String userNum) {
        Subscription subscription = apiService.cardFeeList(userNum).compose(RxUtil.<ResultBase<List<CardFeeInfo>>>normalSchedulers())
                .subscribe(new ApiSuccessAction<ResultBase<List<CardFeeInfo>>>() {
                    @Override
                    public void onSuccess(ResultBase<List<CardFeeInfo>> result) {
                        checkNone().disMissLoadingView();
                        checkNone().cardFeeListSuccess(result.obj);
                    }

                    @Override
                    public void onError(int erroCode, String erroMsg) {
                        // super.onError runs before the view calls, so whatever the
                        // ApiSuccessAction base does with the error happens first.
                        super.onError(erroCode, erroMsg);
                        checkNone().disMissLoadingView();
                        checkNone().showToast(erroMsg);
                    }
                }, new ApiFailAction() {
                    // Unlike onError, this path shows the toast before the loading view is
                    // dismissed.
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
     * Builds AddMemberParam from the chosen card fee number and the current user number, which is
     * taken from ComApp at call time. It then shows a fixed literal message while the order
     * request runs.
     */
    public void addMember(String cardFeeNum) {
        AddMemberParam param = new AddMemberParam();
        param.setCardFeeNum(cardFeeNum);
        param.setUserNum(ComApp.getInstance().getCurrentUserNum());
        checkNone().showLoadingView("请稍等...");
        Subscription subscription = apiService.addMember(param).compose(RxUtil.<ResultBase<OrderInfo>>normalSchedulers())
                .subscribe(new ApiSuccessAction<ResultBase<OrderInfo>>() {
                    @Override
                    public void onSuccess(ResultBase<OrderInfo> result) {
                        checkNone().disMissLoadingView();
                        // result.obj is passed on as is, with no null check here.
                        checkNone().addMemberSuccess(result.obj);
                    }

                    @Override
                    public void onError(int erroCode, String erroMsg) {
                        super.onError(erroCode, erroMsg);
                        checkNone().disMissLoadingView();
                        checkNone().showToast(erroMsg);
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
}
