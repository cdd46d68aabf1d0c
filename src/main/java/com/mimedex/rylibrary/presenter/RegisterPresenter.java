/*
 * Registers a new account and reports the result to a RegisterMvpView. The method shows the
 * loading view, fills a reused RegisterParams, and calls ApiService.register through
 * normalSchedulers. Success paths pass the server message to registerSuccess, error and failure
 * paths show it as a toast, and every path first dismisses the loading view.
 */
package com.mimedex.rylibrary.presenter;

import com.mimedex.rylibrary.api.ApiFailAction;
import com.mimedex.rylibrary.api.ApiService;
import com.mimedex.rylibrary.api.ApiSuccessAction;
import com.mimedex.rylibrary.base.ResultBase;
import com.mimedex.rylibrary.base.RxPresenter;
import com.mimedex.rylibrary.model.params.RegisterParams;
import com.mimedex.rylibrary.util.RxUtil;
import com.mimedex.rylibrary.view.RegisterMvpView;

import javax.inject.Inject;

import rx.Subscription;

//注册
public class RegisterPresenter extends RxPresenter<RegisterMvpView> {

    /**
     * Shared by all register calls. The login name is not stored here; it is passed to the API
     * separately.
     */
    RegisterParams params = new RegisterParams();

    @Inject
    public RegisterPresenter(ApiService apiService) {
        super(apiService);
    }

    public void register( String loginName, String loginPass,String nickName) {
        checkNone().showLoadingView("处理中...");
        params.setLoginPass(loginPass);
        params.setNickName(nickName);
        // The user type is always "3" for accounts registered through this presenter.
        params.setUserType("3");
        Subscription subscription = apiService.register(loginName, params)
                .compose(RxUtil.<ResultBase>normalSchedulers())
                .subscribe(new ApiSuccessAction<ResultBase>() {
                            @Override
                            public void onSuccess(ResultBase result) {
                                checkNone().disMissLoadingView();
                                checkNone().registerSuccess(result.msg);
                            }

                            @Override
                            public void onError(int erroCode, String erroMsg) {
                                checkNone().disMissLoadingView();
                                checkNone().showToast(erroMsg);
                            }

                            // Handled the same way as onSuccess, so either success callback
                            // dismisses the loading view and calls registerSuccess with
                            // result.msg.
                            @Override
                            public void onResponse(ResultBase result) {
                                checkNone().disMissLoadingView();
                                checkNone().registerSuccess(result.msg);

                            }
                        }
                        , new ApiFailAction() {
                            @Override
                            public void onFail(String msg) {
                                checkNone().disMissLoadingView();
                                checkNone().showToast(msg);
                            }
                        });
        addSubscrebe(subscription);
    }
}
