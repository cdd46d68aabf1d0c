/*
 * Fetches the video list for an advertisement type from ApiService.getVideoList and passes the
 * returned list to VideoListMvpView.refreshList. The request is subscribed and registered with
 * addSubscrebe in a single expression.
 */
package com.mimedex.rylibrary.presenter;

import android.text.TextUtils;

import com.mimedex.rylibrary.R;
import com.mimedex.rylibrary.api.ApiFailAction;
import com.mimedex.rylibrary.api.ApiService;
import com.mimedex.rylibrary.api.ApiSuccessAction;
import com.mimedex.rylibrary.base.ResultBase;
import com.mimedex.rylibrary.base.RxPresenter;
import com.mimedex.rylibrary.model.VideoInfo;
import com.mimedex.rylibrary.util.CommonUtil;
import com.mimedex.rylibrary.util.RxUtil;
import com.mimedex.rylibrary.view.VideoListMvpView;

import java.util.List;

import javax.inject.Inject;

public class VideoListPresenter extends RxPresenter<VideoListMvpView> {
    @Inject
    public VideoListPresenter(ApiService apiService) {
        super(apiService);
    }

    /**
     * TextUtils.isEmpty is true for both null and an empty string, so in either case nothing
     * happens: no loading view, no request and no view callback.
     */
    public void getVideoList(String adverType) {
        if (!TextUtils.isEmpty(adverType)) {
            checkNone().showLoadingView(CommonUtil.getString(R.string.in_treatment));
            addSubscrebe(apiService.getVideoList(adverType).
                    compose(RxUtil.<ResultBase<List<VideoInfo>>>normalSchedulers())
                    .subscribe(new ApiSuccessAction<ResultBase<List<VideoInfo>>>() {
                                   @Override
                                   public void onSuccess(ResultBase<List<VideoInfo>> result) {
                                       checkNone().disMissLoadingView();
                                       // The loading view is dismissed before the list is handed
                                       // over, and result.obj goes to refreshList unchanged.
                                       checkNone().refreshList(result.obj);
                                   }

                                   @Override
                                   public void onError(int erroCode, String erroMsg) {
                                       // Both failure paths only dismiss the loading view and
                                       // toast the message; the list is left as it was.
                                       checkNone().disMissLoadingView();
                                       checkNone().showToast(erroMsg);
                                   }
                               },
                            new ApiFailAction() {
                                @Override
                                public void onFail(String msg) {
                                    checkNone().disMissLoadingView();
                                    checkNone().showToast(msg);
                                }
                            }));

        }
    }
}
