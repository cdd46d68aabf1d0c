/*
 * Handles sign-in for a LoginMvpView: phone-and-password login, third-party login, binding a
 * third-party identity to a phone number, and updating a push registration id. Every method except
 * updateRegistrationId shows a loading view. All requests run on RxUtil.normalSchedulers and
 * register their subscription with addSubscrebe. A successful sign-in sets the CacheHelper login
 * status to true and stores the returned User in ComApp before calling loginSuccess; most failures
 * set the status to false and call loginFail. An error code of -2 from login or addThird, or a
 * third-party User with an empty userNum, leads to loginFailToBind and leaves the cached status
 * untouched.
 */
package com.mimedex.rylibrary.presenter;

import android.text.TextUtils;

import com.mimedex.rylibrary.ComApp;
import com.mimedex.rylibrary.api.ApiFailAction;
import com.mimedex.rylibrary.api.ApiService;
import com.mimedex.rylibrary.api.ApiSuccessAction;
import com.mimedex.rylibrary.base.ResultBase;
import com.mimedex.rylibrary.base.RxPresenter;
import com.mimedex.rylibrary.model.User;
import com.mimedex.rylibrary.model.params.LoginParams;
import com.mimedex.rylibrary.util.CacheHelper;
import com.mimedex.rylibrary.util.RxUtil;
import com.mimedex.rylibrary.util.StringUtil;
import com.mimedex.rylibrary.util.TextRequestBody;
import com.mimedex.rylibrary.view.LoginMvpView;

import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Subscription;

public class LoginPresenter extends RxPresenter<LoginMvpView> {

    @Inject
    public LoginPresenter(ApiService apiService) {
        super(apiService);
    }

    /**
     * 电话号码登录
     *
     * @param loginName
     * @param loginPass
     * @param userType
     */
    public void loginPhone(String loginName, String loginPass, String userType) {
        // Because isNotEmpty is negated, an empty field stops the call. The name is checked before
        // the password, so only the first missing field is reported and no request is sent.
        if (!StringUtil.isNotEmpty(loginName)) {
            checkNone().showToast("请输入登录账号");
        } else if (!StringUtil.isNotEmpty(loginPass)) {
            checkNone().showToast("请输入密码");
        } else {
            // Phone login has no nickname, photo or contact number, so those three LoginParams
            // fields are set to null.
            login(loginName, loginPass, userType, null, null, null);
        }
    }


    /**
     * 密码登录请求
     *
     * @param loginName
     * @param loginPass
     * @param userType
     * @param nickName
     * @param userPhoto
     * @param linkTel
     */
    private void login(String loginName, String loginPass, String userType, String nickName, String userPhoto, String linkTel) {
        // The login name is not stored in LoginParams; it goes to apiService.login as a separate
        // argument.
        LoginParams loginParams = new LoginParams();
        loginParams.setLinkTel(linkTel);
        loginParams.setLoginPass(loginPass);
        loginParams.setNickName(nickName);
        loginParams.setUserPhoto(userPhoto);
        loginParams.setUserType(userType);
        checkNone().showLoadingView("处理中...");
        Subscription subscription = apiService.login(loginName,loginParams)
                .compose(RxUtil.<ResultBase<User>>normalSchedulers())
                .subscribe(new ApiSuccessAction<ResultBase<User>>() {
                    @Override
                    public void onSuccess(ResultBase<User> response) {
                        // The login status and the user are stored before the view is notified, so
                        // by the time loginSuccess runs, ComApp already holds the new User.
                        CacheHelper.getInstance().setLoginStatus(true);
                        ComApp.getInstance().setUser(response.obj);
                        checkNone().disMissLoadingView();
                        checkNone().loginSuccess();
                    }

                    @Override
                    public void onError(int erroCode, String erroMsg) {
                        checkNone().disMissLoadingView();
                        // For error code -2 the view gets loginFailToBind with no toast, and the
                        // cached login status keeps its previous value. Every other code toasts
                        // the message, calls loginFail and marks the user logged out.
                        if (erroCode != -2) {
                            checkNone().showToast(erroMsg);
                            checkNone().loginFail();
                            CacheHelper.getInstance().setLoginStatus(false);
                        } else {
                            checkNone().loginFailToBind();
                        }
                    }

                    @Override
                    public void onResponse(ResultBase response) {
                        checkNone().disMissLoadingView();
                    }
                }, new ApiFailAction() {
                    @Override
                    public void onFail(String msg) {
                        checkNone().disMissLoadingView();
                        checkNone().showToast(msg);
                        checkNone().loginFail();
                        CacheHelper.getInstance().setLoginStatus(false);
                    }
                });
        addSubscrebe(subscription);


    }

    /**
     * 三方登陆
     *
     * @param id
     * @param thirdType
     */
    public void thirdLogin(String id, int thirdType) {
        checkNone().showLoadingView("处理中...");
        Subscription subscription = apiService.loginThird(id,thirdType)
                .compose(RxUtil.<ResultBase<User>>normalSchedulers())
                .subscribe(new ApiSuccessAction<ResultBase<User>>() {
                    @Override
                    public void onSuccess(ResultBase<User> response) {
                        checkNone().disMissLoadingView();
                        // A null obj counts as a failure and the server message is toasted. A User
                        // whose userNum is null or empty is sent to binding instead of being
                        // signed in, and the login status is not changed.
                        if (response.obj!=null) {
                           if(!TextUtils.isEmpty(response.obj.userNum)){
                               CacheHelper.getInstance().setLoginStatus(true);
                               ComApp.getInstance().setUser(response.obj);
                               checkNone().loginSuccess();
                           }
                           else {//没有userNum，需要先绑定账号
                               checkNone().loginFailToBind();
                           }
                        } else {
                            checkNone().showToast(response.msg);
                            checkNone().loginFail();
                            CacheHelper.getInstance().setLoginStatus(false);
                        }
                    }

                    @Override
                    public void onError(int erroCode, String erroMsg) {
                        checkNone().disMissLoadingView();
                        checkNone().showToast(erroMsg);
                        checkNone().loginFail();
                        CacheHelper.getInstance().setLoginStatus(false);
                    }

                    @Override
                    public void onResponse(ResultBase response) {
                        checkNone().disMissLoadingView();
                    }
                }, new ApiFailAction() {
                    @Override
                    public void onFail(String msg) {

                        checkNone().disMissLoadingView();
                        checkNone().showToast(msg);
                        checkNone().loginFail();
                        CacheHelper.getInstance().setLoginStatus(false);
                    }
                });
        addSubscrebe(subscription);

    }

    /**
     * 第三方绑定账号
     *
     * @param phone
     * @param thirdType
     * @param userType
     * @param nickName
     * @param thirdNum
     * @param userPhotoPic
     */
    public void addThird(String phone, int thirdType, String userType, String nickName, String thirdNum, String userPhotoPic) {
        checkNone().showLoadingView("处理中...");
        // The third-party fields go as a map of text request bodies keyed by field name. thirdType
        // is converted to its decimal string, so 2 becomes "2". The phone number goes to addThird
        // as its own argument.
        HashMap<String, RequestBody> hashMap = new HashMap<String, RequestBody>();
        hashMap.put("userType", new TextRequestBody(userType));
        hashMap.put("nickName", new TextRequestBody(nickName));
        hashMap.put("thirdType", new TextRequestBody(String.valueOf(thirdType)));
        hashMap.put("thirdNum", new TextRequestBody(thirdNum));
        hashMap.put("userPhotoPic", new TextRequestBody(userPhotoPic));

        Subscription subscription = apiService.addThird(phone,hashMap)
                .compose(RxUtil.<ResultBase<User>>normalSchedulers())
                .subscribe(new ApiSuccessAction<ResultBase<User>>() {
                    @Override
                    public void onSuccess(ResultBase<User> response) {
                        // A successful binding signs the user in exactly as password login does:
                        // status true, User stored, then loginSuccess.
                        CacheHelper.getInstance().setLoginStatus(true);
                        ComApp.getInstance().setUser(response.obj);
                        checkNone().disMissLoadingView();
                        checkNone().loginSuccess();
                    }

                    @Override
                    public void onError(int erroCode, String erroMsg) {
                        checkNone().disMissLoadingView();
                        // This branch matches login's error handling, including the -2 case that
                        // calls loginFailToBind without toasting.
                        if (erroCode != -2) {
                            checkNone().showToast(erroMsg);
                            checkNone().loginFail();
                            CacheHelper.getInstance().setLoginStatus(false);
                        } else {
                            checkNone().loginFailToBind();
                        }
                    }

                    @Override
                    public void onResponse(ResultBase response) {
                        checkNone().disMissLoadingView();
                    }
                }, new ApiFailAction() {
                    @Override
                    public void onFail(String msg) {

                        checkNone().disMissLoadingView();
                        checkNone().showToast(msg);
                        checkNone().loginFail();
                        CacheHelper.getInstance().setLoginStatus(false);
                    }
                });
        addSubscrebe(subscription);
    }
    /**
     * 修改推送 registrationId
     * @param userNum
     * @param registrationId
     */
    public void updateRegistrationId(String userNum,String registrationId){
        // Runs in the background without a loading view. Success and plain responses do nothing;
        // only errors and failures reach the user, as a toast.
        Subscription subscription = apiService.updateRegistrationId(userNum, registrationId)
                .compose(RxUtil.<ResultBase>normalSchedulers())
                .subscribe(new ApiSuccessAction<ResultBase>() {
                    @Override
                    public void onSuccess(ResultBase response) {

                    }

                    @Override
                    public void onError(int erroCode, String erroMsg) {
                        checkNone().showToast(erroMsg);
                    }

                    @Override
                    public void onResponse(ResultBase response) {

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
