/*
 * Loads home-screen data for a location and member level and delivers it to a HomeMvpView.
 * obtainHomeDatas writes the three values into a HomeParams object kept by the presenter. It sends
 * that object through the API on the RxUtil.normalSchedulers schedulers and passes the returned
 * HomeInfo to the view. Each callback ends with refreshFinish, so the view's refresh stops on
 * success, error, response and failure alike.
 */
package com.mimedex.rylibrary.presenter;

import com.mimedex.rylibrary.api.ApiFailAction;
import com.mimedex.rylibrary.api.ApiService;
import com.mimedex.rylibrary.api.ApiSuccessAction;
import com.mimedex.rylibrary.base.ResultBase;
import com.mimedex.rylibrary.base.RxPresenter;
import com.mimedex.rylibrary.model.HomeInfo;
import com.mimedex.rylibrary.model.params.HomeParams;
import com.mimedex.rylibrary.util.RxUtil;
import com.mimedex.rylibrary.view.HomeMvpView;

import javax.inject.Inject;

import rx.Subscription;

public class HomePresenter extends RxPresenter<HomeMvpView> {

    /**
     * One HomeParams is reused across calls. Each call overwrites all three fields before sending,
     * so no value from an earlier request carries over.
     */
    private HomeParams homeParams = new HomeParams();

    @Inject
    public HomePresenter(ApiService apiService) {
        super(apiService);
    }

    public void obtainHomeDatas(String latitude, String longitude, String memberLevel) {
        homeParams.setLatitude(latitude);
        homeParams.setLongitude(longitude);
        homeParams.setMemberLevel(memberLevel);
        Subscription subscription = apiService.obtainHomeDatas(homeParams).compose(RxUtil.<ResultBase<HomeInfo>>normalSchedulers())
                .subscribe(new ApiSuccessAction<ResultBase<HomeInfo>>() {
                    @Override
                    public void onSuccess(ResultBase<HomeInfo> response) {
                        // Data is handed over before refreshFinish, so the view already has the
                        // new HomeInfo by the time refreshing ends.
                        checkNone().obtainHomeDatasSuccess(response.obj);
                        checkNone().refreshFinish();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // The base ApiSuccessAction handling runs first; the toast and
                        // refreshFinish are added after it.
                        super.onError(errorCode, errorMsg);
                        checkNone().showToast(errorMsg);
                        checkNone().refreshFinish();
                    }

                    @Override
                    public void onResponse(ResultBase<HomeInfo> response) {
                        // No data reaches the view on this path; only the refresh is ended.
                        super.onResponse(response);
                        checkNone().refreshFinish();
                    }

                }, new ApiFailAction() {
                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        checkNone().showToast(msg);
                        checkNone().refreshFinish();
                    }
                });
        addSubscrebe(subscription);
    }

}
