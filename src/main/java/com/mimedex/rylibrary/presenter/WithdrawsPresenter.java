/*
 * Presenter that sends a withdrawal request and reports the result to a WithdrawsMvpView. withdraw
 * fills one WithdrawalsParams object held by the presenter with the user number, the amount and an
 * MD5 hash of the pay password. It then shows a loading view and subscribes to
 * ApiService.withdrawals. On success the view hides the loading view, shows the server's message
 * and receives the WithdrawalsInfo; on error or failure it hides the loading view and shows the
 * message.
 */
package com.mimedex.rylibrary.presenter;

import com.mimedex.rylibrary.R;
import com.mimedex.rylibrary.api.ApiFailAction;
import com.mimedex.rylibrary.api.ApiService;
import com.mimedex.rylibrary.api.ApiSuccessAction;
import com.mimedex.rylibrary.base.ResultBase;
import com.mimedex.rylibrary.base.RxPresenter;
import com.mimedex.rylibrary.model.WithdrawalsInfo;
import com.mimedex.rylibrary.model.params.WithdrawalsParams;
import com.mimedex.rylibrary.util.CommonUtil;
import com.mimedex.rylibrary.util.MD5;
import com.mimedex.rylibrary.util.RxUtil;
import com.mimedex.rylibrary.view.WithdrawsMvpView;

import javax.inject.Inject;

public class WithdrawsPresenter extends RxPresenter<WithdrawsMvpView> {

    /**
     * One params object is shared by every call; each withdraw overwrites all three fields before
     * the request is built, so values from an earlier call do not carry over.
     */
    WithdrawalsParams params = new WithdrawalsParams();

    @Inject
    public WithdrawsPresenter(ApiService apiService) {
        super(apiService);
    }

    public void withdraw(String userNum, String money, String payPassword) {

        params.setUserNum(userNum);
        // money stays a string and is neither parsed nor range-checked here.
        params.setMoney(money);
        // Only the MD5 digest of the password goes into the request, not the text as typed.
        params.setPayPassword(MD5.md5(payPassword));

        checkNone().showLoadingView(CommonUtil.getString(R.string.in_treatment));
        addSubscrebe(apiService.withdrawals(params)
                .compose(RxUtil.<ResultBase<WithdrawalsInfo>>normalSchedulers())
                .subscribe(new ApiSuccessAction<ResultBase<WithdrawalsInfo>>() {
                    @Override
                    public void onSuccess(ResultBase<WithdrawalsInfo> success) {
                        checkNone().disMissLoadingView();
                        checkNone().showToast(success.msg);
                        checkNone().withdrawsSuccess(success.obj);
                    }

                    // erroCode is ignored; only the message is shown.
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
