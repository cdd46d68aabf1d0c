/*
 * Changes the current user's login password or pay password through
 * ApiService.updateLoginPayStatus, sending both the old and the new value, and reports the result
 * to an UpdatePasswordMvpView. The two public methods only pick which pair to pass into the shared
 * private update method. That method builds AlterLoginPayStatusParams, shows a loading view,
 * subscribes and registers the Subscription. The user number is read from ComApp at call time
 * instead of being passed in.
 */
package com.mimedex.rylibrary.presenter;

import com.mimedex.rylibrary.ComApp;
import com.mimedex.rylibrary.R;
import com.mimedex.rylibrary.api.ApiFailAction;
import com.mimedex.rylibrary.api.ApiService;
import com.mimedex.rylibrary.api.ApiSuccessAction;
import com.mimedex.rylibrary.base.ResultBase;
import com.mimedex.rylibrary.base.RxPresenter;
import com.mimedex.rylibrary.model.params.AlterLoginPayStatusParams;
import com.mimedex.rylibrary.util.CommonUtil;
import com.mimedex.rylibrary.util.MD5;
import com.mimedex.rylibrary.util.RxUtil;
import com.mimedex.rylibrary.view.UpdatePasswordMvpView;

import javax.inject.Inject;

import rx.Subscription;

public class UpdatePasswordPresenter  extends RxPresenter<UpdatePasswordMvpView> {
    @Inject
    public UpdatePasswordPresenter(ApiService apiService) {
        super(apiService);
    }

    public void updateLoginPassword(String oldPassWord,String newPassWord) {
        update(oldPassWord,newPassWord,null,null);
    }

    public void updatePayPassword(String oldPayPassword,String payPassword) {
        update(null,null,oldPayPassword,payPassword);
    }

    /**
     * Which pair is sent is decided only by whether oldPayPassword is null.
     * updateLoginPassword("a","b") calls update("a","b",null,null) and sets the old and new login
     * fields, while updatePayPassword with a non-null old value sets the pay fields. A null old
     * pay password therefore falls into the login branch.
     */
    private void update(String oldPassWord,String newPassWord,String oldPayPassword,String payPassword) {
        AlterLoginPayStatusParams params=new AlterLoginPayStatusParams();
        if (oldPayPassword == null) {
            params.setOldLoginPass(MD5.md5(oldPassWord));
            params.setLoginPass(MD5.md5(newPassWord));
        } else {
            params.setOldPayPassword(MD5.md5(oldPayPassword));
            params.setPayPassword(MD5.md5(payPassword));
        }
        checkNone().showLoadingView(CommonUtil.getString(R.string.in_treatment));
        Subscription subscription=apiService.updateLoginPayStatus(ComApp.getInstance().getCurrentUserNum(),params).
                compose(RxUtil.normalSchedulers())
                .subscribe(new ApiSuccessAction<ResultBase>(){

                    @Override
                    public void onSuccess(ResultBase result) {
                        checkNone().disMissLoadingView();
                        checkNone().showToast("修改成功");
                        checkNone().alterPasswordSuccess();
                    }

                    @Override
                    public void onError(int erroCode, String erroMsg) {
                        // The error code is dropped; only the message is toasted, after the
                        // loading view is dismissed.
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
