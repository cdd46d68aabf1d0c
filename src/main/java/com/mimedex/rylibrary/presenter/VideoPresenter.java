/*
 * Adds and deletes videos for a VideoMvpView through ApiService, and fetches an upload token for a
 * file the view wants to send. Add and delete each reuse one parameter object, held in a field for
 * the life of the presenter, and overwrite its fields on every call before the request. Both show
 * a loading view; on success they dismiss it, toast the server's msg and call refreshList.
 * getQiniuToken shows no loading view and returns the token together with the caller's arguments
 * through qiNiuUpToken.
 */
package com.mimedex.rylibrary.presenter;

import com.mimedex.rylibrary.R;
import com.mimedex.rylibrary.api.ApiFailAction;
import com.mimedex.rylibrary.api.ApiService;
import com.mimedex.rylibrary.api.ApiSuccessAction;
import com.mimedex.rylibrary.base.ResultBase;
import com.mimedex.rylibrary.base.RxPresenter;
import com.mimedex.rylibrary.model.TokenInfo;
import com.mimedex.rylibrary.model.params.VideoAddParams;
import com.mimedex.rylibrary.model.params.VideoDeleteParams;
import com.mimedex.rylibrary.util.CommonUtil;
import com.mimedex.rylibrary.util.RxUtil;
import com.mimedex.rylibrary.view.VideoMvpView;

import javax.inject.Inject;

public class VideoPresenter extends RxPresenter<VideoMvpView> {
    /**
     * Shared by every videoAdd call. All five fields set there are overwritten each time, so no
     * value from an earlier call is carried into the next request.
     */
    private VideoAddParams mAddParams = new VideoAddParams();
    /**
     * Shared by every videoDelete call; only videoNum is set, just before the request.
     */
    private VideoDeleteParams mVideoDeleteParams = new VideoDeleteParams();

    @Inject
    public VideoPresenter(ApiService apiService) {
        super(apiService);
    }

    /**
     * Every argument is a string, including videoLength, and each is copied into mAddParams as
     * given, with no check for null or empty values.
     */
    public void videoAdd(String shopNum,
                         String mainPhotoUrl,
                         String videoLength,
                         String videoTitle,
                         String videoUrl) {
        mAddParams.setShopNum(shopNum);
        mAddParams.setMainPhotoUrl(mainPhotoUrl);
        mAddParams.setVideoLength(videoLength);
        mAddParams.setVideoTitle(videoTitle);
        mAddParams.setVideoUrl(videoUrl);
        checkNone().showLoadingView(CommonUtil.getString(R.string.in_treatment));
        addSubscrebe(apiService.videoAdd(mAddParams).compose(RxUtil.normalSchedulers())
                .subscribe(new ApiSuccessAction<ResultBase>() {
                               @Override
                               public void onSuccess(ResultBase result) {
                                   checkNone().disMissLoadingView();
                                   // The toast shows result.msg from the server rather than a
                                   // fixed text.
                                   checkNone().showToast(result.msg);
                                   checkNone().refreshList();

                               }

                               @Override
                               public void onError(int erroCode, String erroMsg) {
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

    /**
     * The loading view is shown before videoNum is written into the shared params, and the request
     * starts only after both steps.
     */
    public void videoDelete(String videoNum) {
        checkNone().showLoadingView(CommonUtil.getString(R.string.in_treatment));
        mVideoDeleteParams.setVideoNum(videoNum);
        addSubscrebe(apiService.videoDelete(mVideoDeleteParams).compose(RxUtil.normalSchedulers())
                .subscribe(new ApiSuccessAction<ResultBase>() {
                               @Override
                               public void onSuccess(ResultBase result) {
                                   checkNone().disMissLoadingView();
                                   checkNone().showToast(result.msg);
                                   checkNone().refreshList();

                               }

                               @Override
                               public void onError(int erroCode, String erroMsg) {
                                   checkNone().disMissLoadingView();
                                   checkNone().showToast(erroMsg);
                               }

                               // onResponse is overridden as well. It calls
                               // super.onResponse(result) first and then runs the same dismiss,
                               // toast and refresh steps as onSuccess.
                               @Override
                               public void onResponse(ResultBase result) {
                                   super.onResponse(result);
                                   checkNone().disMissLoadingView();
                                   checkNone().showToast(result.msg);
                                   checkNone().refreshList();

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

    /**
     * The four arguments are captured as finals so the callback can pass them back unchanged. A
     * call with a cover path, file path, name and duration reaches qiNiuUpToken with result.obj
     * followed by those same four values.
     */
    public void getQiniuToken(final String coverPath, final String filePath, final String videoName, final long videoDuring) {
        addSubscrebe(apiService.getQiniuUpToken().compose(RxUtil.<ResultBase<TokenInfo>>normalSchedulers())
                .subscribe(new ApiSuccessAction<ResultBase<TokenInfo>>() {
                    @Override
                    public void onSuccess(ResultBase<TokenInfo> result) {
                        checkNone().qiNiuUpToken(result.obj, coverPath, filePath, videoName, videoDuring);
                    }

                    @Override
                    public void onError(int erroCode, String erroMsg) {
                        // No loading view was opened for this request, so the error paths only
                        // toast.
                        checkNone().showToast(erroMsg);
                    }
                }, new ApiFailAction() {
                    @Override
                    public void onFail(String msg) {
                        checkNone().showToast(msg);
                    }
                }));
    }
}
