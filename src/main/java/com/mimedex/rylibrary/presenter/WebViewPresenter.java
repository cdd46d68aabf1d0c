/*
 * Presenter that submits an order, built from a JSON string of goods, and reports the outcome to a
 * WebViewMvpView. addOrder shows a loading view and sends the string through ApiService.addOrder.
 * It hands the resulting subscription to the base presenter through addSubscrebe. On success the
 * view receives the returned OrderInfo; on the error and failure paths the loading view is hidden
 * and a message is shown.
 */
package com.mimedex.rylibrary.presenter;

import com.mimedex.rylibrary.api.ApiFailAction;
import com.mimedex.rylibrary.api.ApiService;
import com.mimedex.rylibrary.api.ApiSuccessAction;
import com.mimedex.rylibrary.base.ResultBase;
import com.mimedex.rylibrary.base.RxPresenter;
import com.mimedex.rylibrary.model.OrderInfo;
import com.mimedex.rylibrary.util.RxUtil;
import com.mimedex.rylibrary.view.WebViewMvpView;

import javax.inject.Inject;

//h5功能
public class WebViewPresenter extends RxPresenter<WebViewMvpView> {

    @Inject
    public WebViewPresenter(ApiService apiService) {
        super(apiService);
    }


    /**
     * goodsJsonString goes to the API unchanged, with no parsing or checks here.
     */
    public void addOrder(String goodsJsonString) {

        checkNone().showLoadingView("请等待...");
        addSubscrebe(apiService.addOrder(goodsJsonString)
                .compose(RxUtil.<ResultBase<OrderInfo>>normalSchedulers())
                .subscribe(new ApiSuccessAction<ResultBase<OrderInfo>>() {
                    @Override
                    public void onSuccess(ResultBase<OrderInfo> result) {
                        // The view receives the order before the loading view is hidden, the
                        // reverse of the order used on both failure paths.
                        checkNone().orderSuccess(result.obj);
                        checkNone().disMissLoadingView();
                    }

                    // erroCode is ignored; only the message text reaches the user.
                    @Override
                    public void onError(int erroCode, String erroMsg) {
                        checkNone().disMissLoadingView();
                        checkNone().showToast(erroMsg);
                    }
                }, new ApiFailAction() {
                    // Passed as the second argument to subscribe, so this handler takes the
                    // stream's error path rather than a result.
                    @Override
                    public void onFail(String msg) {
                        checkNone().disMissLoadingView();
                        checkNone().showToast(msg);
                    }
                })
        );


    }




}
