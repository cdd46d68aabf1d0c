/*
 * Sends a forgotten-password request and reports its progress to a ForgetPassMvpView.
 * forgetPassword shows a loading view, MD5-hashes each non-empty password, and replaces empty ones
 * with null. It then calls the API on the schedulers from RxUtil.normalSchedulers. Every callback
 * hides the loading view first, then either passes the server message to Success or shows it as a
 * toast. The subscription is handed to addSubscrebe from the RxPresenter base class.
 */
package com.mimedex.rylibrary.presenter;

import android.text.TextUtils;

import com.mimedex.rylibrary.api.ApiFailAction;
import com.mimedex.rylibrary.api.ApiService;
import com.mimedex.rylibrary.api.ApiSuccessAction;
import com.mimedex.rylibrary.base.ResultBase;
import com.mimedex.rylibrary.base.RxPresenter;
import com.mimedex.rylibrary.util.MD5;
import com.mimedex.rylibrary.util.RxUtil;
import com.mimedex.rylibrary.view.ForgetPassMvpView;

import javax.inject.Inject;

import rx.Subscription;

public class ForgetPassPresenter extends RxPresenter<ForgetPassMvpView> {

    @Inject
    public ForgetPassPresenter(ApiService apiService) {
        super(apiService);
    }

    public void forgetPassword(String loginName,String loginPass,String payPassword,String userType){
        checkNone().showLoadingView("处理中...");
        // A null or empty password becomes null instead of the hash of an empty string. Only the
        // passwords the user actually filled in reach the API, and those are hashed.
        if(!TextUtils.isEmpty(loginPass)){//如果设置或者修改密码  加密
            loginPass=MD5.md5(loginPass);
        } else {
            loginPass=null;
        }

        if(!TextUtils.isEmpty(payPassword)){
            payPassword=MD5.md5(payPassword);
        } else {
            payPassword=null;
        }
        Subscription subscription = apiService.forgetPassword(loginName,loginPass,payPassword,
                userType).compose(RxUtil.<ResultBase>normalSchedulers())
                .subscribe(new ApiSuccessAction<ResultBase>() {
                    @Override
                    public void onSuccess(ResultBase response) {
                        checkNone().disMissLoadingView();
                        checkNone().Success(response.msg);
                    }
                    @Override
                    public void onError(int erroCode, String erroMsg) {
                        checkNone().disMissLoadingView();
                        checkNone().showToast(erroMsg);
                    }

                    // onResponse reports success exactly as onSuccess does, passing response.msg
                    // to Success.
                    @Override
                    public void onResponse(ResultBase response) {
                        checkNone().disMissLoadingView();
                        checkNone().Success(response.msg);
                    }
                }, new ApiFailAction() {
                    @Override
                    public void onFail(String msg) {
                        // A transport-level failure is handled like an API error: the loading view
                        // is hidden and the message is toasted.
                        checkNone().disMissLoadingView();
                        checkNone().showToast(msg);
                    }
                });
        addSubscrebe(subscription);

    }

}
