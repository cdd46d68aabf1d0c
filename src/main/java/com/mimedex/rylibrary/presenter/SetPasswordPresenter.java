/*
 * Sends a new login password or a new pay password for a given user number to
 * ApiService.setPassword and reports the outcome to a SetPasswordMvpView. Each public method fills
 * a fresh SetPasswordParam with a single field, shows a loading view, subscribes through
 * RxUtil.normalSchedulers(), and hands the Subscription to the RxPresenter base via addSubscrebe.
 * Every outcome first dismisses the loading view. Success then shows a fixed toast and calls
 * alterPasswordSuccess, while either error path only toasts the message it received.
 */
package com.mimedex.rylibrary.presenter;

import com.mimedex.rylibrary.R;
import com.mimedex.rylibrary.api.ApiFailAction;
import com.mimedex.rylibrary.api.ApiService;
import com.mimedex.rylibrary.api.ApiSuccessAction;
import com.mimedex.rylibrary.base.ResultBase;
import com.mimedex.rylibrary.base.RxPresenter;
import com.mimedex.rylibrary.model.params.SetPasswordParam;
import com.mimedex.rylibrary.util.CommonUtil;
import com.mimedex.rylibrary.util.MD5;
import com.mimedex.rylibrary.util.RxUtil;
import com.mimedex.rylibrary.view.SetPasswordMvpView;

import javax.inject.Inject;

import rx.Subscription;

public class SetPasswordPresenter extends RxPresenter<SetPasswordMvpView> {

    @Inject
    public SetPasswordPresenter(ApiService apiService) {
        super(apiService);
    }

    /**
     * Only the login password field of the param is set, and the value stored is MD5.md5 of
     * newPassWord rather than the raw text. The loading text is the in_treatment string resource.
     */
    public void setLoginPassword(String newPassWord,String currentUserNum) {
        SetPasswordParam params=new SetPasswordParam();
        params.setLoginPass(MD5.md5(newPassWord));
        checkNone().showLoadingView(CommonUtil.getString(R.string.in_treatment));
        // Registering the Subscription with addSubscrebe leaves its lifetime to the RxPresenter
        // base, so this method keeps no reference of its own.
        Subscription subscription=apiService.setPassword(currentUserNum,params).compose(RxUtil.normalSchedulers())
                .subscribe(new ApiSuccessAction<ResultBase>(){

                    @Override
                    public void onSuccess(ResultBase result) {
                        checkNone().disMissLoadingView();
                        checkNone().showToast("修改成功");
                        checkNone().alterPasswordSuccess();
                    }

                    @Override
                    public void onError(int erroCode, String erroMsg) {
                        // The numeric error code is ignored; only the server message is shown.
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

    /**
     * Same flow as setLoginPassword, but only the pay password field is set, and the loading text
     * comes from the in_load resource instead.
     */
    public void setPayPassword(String payPassword,String currentUserNum) {
        SetPasswordParam params=new SetPasswordParam();
        params.setPayPassword(MD5.md5(payPassword));
        checkNone().showLoadingView(CommonUtil.getString(R.string.in_load));
        Subscription subscription=apiService.setPassword(currentUserNum,params).compose(RxUtil.normalSchedulers())
                .subscribe(new ApiSuccessAction<ResultBase>(){

                    @Override
                    public void onSuccess(ResultBase result) {
                        checkNone().disMissLoadingView();
                        checkNone().showToast("修改成功");
                        checkNone().alterPasswordSuccess();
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
