/*
 * Sends two user updates to the server through the injected ApiService. Each update is an Rx
 * subscription passed through RxUtil.normalSchedulers and registered with addSubscrebe from the
 * RxPresenter base. setUserAreaid reports no outcome to the view. updateRegistrationId shows a
 * toast only when the server returns an error or the request fails. The two methods do not depend
 * on each other and can be called in any order.
 */
package com.mimedex.rylibrary.presenter;

import com.mimedex.rylibrary.api.ApiFailAction;
import com.mimedex.rylibrary.api.ApiService;
import com.mimedex.rylibrary.api.ApiSuccessAction;
import com.mimedex.rylibrary.base.ResultBase;
import com.mimedex.rylibrary.base.RxPresenter;
import com.mimedex.rylibrary.model.params.UserAreaidParams;
import com.mimedex.rylibrary.util.RxUtil;
import com.mimedex.rylibrary.view.TipCommonMvpView;

import javax.inject.Inject;

import rx.Subscription;

/**
 * 主页功能Presenter
 */
public class MainPresenter extends RxPresenter<TipCommonMvpView> {

    /**
     * One params object lives as long as the presenter and is overwritten by every setUserAreaid
     * call, so each call replaces the previous call's values rather than building a new request
     * body.
     */
    private UserAreaidParams userAreaidParams = new UserAreaidParams();

    @Inject
    public MainPresenter(ApiService apiService) {
        super(apiService);
    }

    public void setUserAreaid(String userNum, String province, String city, String area) {
        userAreaidParams.setUserNum(userNum);
        userAreaidParams.setProvince(province);
        userAreaidParams.setCity(city);
        userAreaidParams.setArea(area);
        // All three callbacks are empty, so a successful, rejected or failed area update leaves
        // the view unchanged.
        Subscription subscription = apiService.setUserAreaid(userAreaidParams)
            .compose(RxUtil.<ResultBase>normalSchedulers())
            .subscribe(new ApiSuccessAction<ResultBase>() {
                @Override
                public void onSuccess(ResultBase result) {

                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                }
            }, new ApiFailAction() {
                @Override
                public void onFail(String msg) {
                }
            });
        addSubscrebe(subscription);
    }

    /**
     * Both success callbacks do nothing; a server error code and a transport failure each appear
     * only as a toast carrying the returned message.
     */
    public void updateRegistrationId(String userNum, String registrationId) {
        Subscription subscription = apiService.updateRegistrationId(userNum, registrationId)
            .compose(RxUtil.<ResultBase>normalSchedulers())
            .subscribe(new ApiSuccessAction<ResultBase>() {
                @Override
                public void onSuccess(ResultBase result) {

                }

                @Override
                public void onError(int erroCode, String erroMsg) {
                    checkNone().showToast(erroMsg);
                }

                @Override
                public void onResponse(ResultBase result) {
                }
            }, new ApiFailAction() {
                @Override
                public void onFail(String msg) {
                    checkNone().showToast(msg);
                }
            });
        addSubscrebe(subscription);
    }
}
