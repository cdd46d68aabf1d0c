/*
 * Changes an order's status on the server and reports the outcome to an OrderMvpView. A loading
 * view is shown before the request and dismissed on each of the three outcome paths, which then
 * show a toast. Only the success path also calls updateOrderSuccess.
 */
package com.mimedex.rylibrary.presenter;

import com.mimedex.rylibrary.R;
import com.mimedex.rylibrary.api.ApiFailAction;
import com.mimedex.rylibrary.api.ApiService;
import com.mimedex.rylibrary.api.ApiSuccessAction;
import com.mimedex.rylibrary.base.ResultBase;
import com.mimedex.rylibrary.base.RxPresenter;
import com.mimedex.rylibrary.model.params.UpdateOrderParams;
import com.mimedex.rylibrary.util.CommonUtil;
import com.mimedex.rylibrary.util.RxUtil;
import com.mimedex.rylibrary.view.OrderMvpView;

import javax.inject.Inject;

public class OrderPresenter extends RxPresenter<OrderMvpView> {
    /**
     * Reused across calls: each updateOrder overwrites the status, reason and order number on this
     * single instance.
     */
    private UpdateOrderParams params = new UpdateOrderParams();

    @Inject
    public OrderPresenter(ApiService apiService) {
        super(apiService);
    }

    /**
     * 修改状态
     */
    public void updateOrder(final String orderStatus, String reason, String orderNum) {
        params.setOrderStatus(orderStatus);
        params.setCancelReason(reason);
        params.setOrderNum(orderNum);
        checkNone().showLoadingView(CommonUtil.getString(R.string.in_treatment));
        addSubscrebe(apiService.updateOrder(params).compose(RxUtil.<ResultBase>normalSchedulers())
                .subscribe(new ApiSuccessAction<ResultBase>() {
            @Override
            public void onSuccess(ResultBase result) {
                checkNone().disMissLoadingView();
                checkNone().showToast(result.msg);
                checkNone().updateOrderSuccess(orderStatus);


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
}
