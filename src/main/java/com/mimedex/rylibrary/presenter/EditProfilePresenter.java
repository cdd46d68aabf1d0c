/*
 * Submits profile edits for the current user: a new photo and nickname, a prebuilt multipart map,
 * or a new phone number. The File and nickname overload fills a reusable field map and hands it to
 * the map overload, which sends it with updateUser; updateUserPhone uses its own endpoint. Each
 * request shows the in_treatment loader, which every callback hides, and results or error messages
 * go to the EditProfileMvpView from checkNone(). Subscriptions are registered via addSubscrebe.
 */
package com.mimedex.rylibrary.presenter;

import android.text.TextUtils;

import com.mimedex.rylibrary.ComApp;
import com.mimedex.rylibrary.R;
import com.mimedex.rylibrary.api.ApiFailAction;
import com.mimedex.rylibrary.api.ApiService;
import com.mimedex.rylibrary.api.ApiSuccessAction;
import com.mimedex.rylibrary.base.ResultBase;
import com.mimedex.rylibrary.base.RxPresenter;
import com.mimedex.rylibrary.model.User;
import com.mimedex.rylibrary.util.CommonUtil;
import com.mimedex.rylibrary.util.FileRequestBody;
import com.mimedex.rylibrary.util.RxUtil;
import com.mimedex.rylibrary.util.TextRequestBody;
import com.mimedex.rylibrary.view.EditProfileMvpView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Subscription;

/**
 * 管理用户个人信息修改界面
 */

public class EditProfilePresenter extends RxPresenter<EditProfileMvpView> {

    /**
     * Shared across calls and cleared at the start of updateUserInfo(File, String), so parts from
     * an earlier edit are not sent again.
     */
    Map<String, RequestBody> map = new HashMap<>();

    @Inject
    public EditProfilePresenter(ApiService apiService) {
        super(apiService);
    }

    public void updateUserInfo(File file, String nickName) {
        map.clear();
        if (file != null) {
            // The key closes the part name and adds a filename attribute: for a.jpg it becomes
            // userPhotoPic"; filename="a.jpg, which reads name="userPhotoPic"; filename="a.jpg"
            // once wrapped in quotes inside a multipart header.
            map.put("userPhotoPic\"; filename=\"" + file.getName(), new FileRequestBody(FileRequestBody.TYPE_IMAGE, file));
        }
        // TextUtils.isEmpty covers both null and "", so a blank nickname is left out; if there is
        // also no file, the map is empty and the request is still sent.
        if (!TextUtils.isEmpty(nickName)) {
            map.put("nickName", new TextRequestBody(nickName));
        }
        updateUserInfo(map);
    }

    /**
     * Callers may pass any part map; the user number always comes from ComApp, never from the
     * caller.
     */
    public void updateUserInfo(Map<String, RequestBody> map) {
        checkNone().showLoadingView(CommonUtil.getString(R.string.in_treatment));
        Subscription subscription = apiService.updateUser(ComApp.getInstance().getCurrentUserNum(), map)
                .compose(RxUtil.<ResultBase<User>>normalSchedulers())
                .subscribe(new ApiSuccessAction<ResultBase<User>>() {
                    @Override
                    public void onSuccess(ResultBase<User> result) {
                        checkNone().disMissLoadingView();
                        checkNone().updateUserInfoSuccess(result.obj);
                    }

                    @Override
                    public void onError(int erroCode, String erroMsg) {
                        // Base error handling runs first, then the message is shown and the loader
                        // is hidden.
                        super.onError(erroCode, erroMsg);
                        checkNone().showToast(erroMsg);
                        checkNone().disMissLoadingView();
                    }
                }, new ApiFailAction() {
                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        checkNone().showToast(msg);
                        checkNone().disMissLoadingView();
                    }
                });
        addSubscrebe(subscription);
    }


    /**
     * 更换绑定的手机号
     *
     * @param newPhone
     */
    public void updateUserPhone(final String newPhone) {
        checkNone().showLoadingView(CommonUtil.getString(R.string.in_treatment));
        // newPhone is final because the anonymous success action reads it after this method
        // returns.
        Subscription subscription = apiService.updateUserPhone(newPhone, ComApp.getInstance().getCurrentUserNum())
                .compose(RxUtil.<ResultBase>normalSchedulers())
                .subscribe(new ApiSuccessAction<ResultBase>() {
                    @Override
                    public void onSuccess(ResultBase result) {
                        checkNone().disMissLoadingView();
                        // On success the server's message is shown, then the view gets newPhone as
                        // sent, not a value read from the response.
                        checkNone().showToast(result.msg);
                        checkNone().updateUserPhoneSuccess(newPhone);
                    }

                    @Override
                    public void onError(int erroCode, String erroMsg) {
                        super.onError(erroCode, erroMsg);
                        checkNone().showToast(erroMsg);
                        checkNone().disMissLoadingView();
                    }
                }, new ApiFailAction() {
                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        checkNone().showToast(msg);
                        checkNone().disMissLoadingView();
                    }
                });
        addSubscrebe(subscription);
    }
}
