/*
 * Requests a verification code for a login name and passes the outcome to a GetVerifyCodeMvpView.
 * getVerificationCode shows a loading view with a localized text, calls the API with the given
 * type, and runs on the RxUtil.normalSchedulers schedulers. On success the server message is
 * toasted and response.obj is passed to onSuccess. Errors and failures hide the loading view and
 * toast their message.
 */
package com.mimedex.rylibrary.presenter;

import com.mimedex.rylibrary.R;
import com.mimedex.rylibrary.api.ApiFailAction;
import com.mimedex.rylibrary.api.ApiService;
import com.mimedex.rylibrary.api.ApiSuccessAction;
import com.mimedex.rylibrary.base.ResultBase;
import com.mimedex.rylibrary.base.RxPresenter;
import com.mimedex.rylibrary.util.CommonUtil;
import com.mimedex.rylibrary.util.RxUtil;
import com.mimedex.rylibrary.view.GetVerifyCodeMvpView;

import javax.inject.Inject;

import rx.Subscription;

public class GetVerifyCodePresenter extends RxPresenter<GetVerifyCodeMvpView> {


    @Inject
    public GetVerifyCodePresenter(ApiService apiService) {
        super(apiService);
    }

    public void getVerificationCode(String loginName, String type) {
        checkNone().showLoadingView(CommonUtil.getString(R.string.in_load));
        // The third API argument is always the literal "3"; callers cannot choose it.
        Subscription subscription = apiService.getVerificationCode(loginName, type,"3")
                .compose(RxUtil.<ResultBase<String>>normalSchedulers())
                .subscribe(new ApiSuccessAction<ResultBase<String>>() {
                    @Override
                    public void onSuccess(ResultBase<String> response) {
                        checkNone().disMissLoadingView();
                        // The toast comes before onSuccess, so the view shows the server message
                        // before it receives the response's obj string.
                        checkNone().showToast(response.msg);
                        checkNone().onSuccess(response.obj);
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
        addSubscrebe(subscription);

    }

}
