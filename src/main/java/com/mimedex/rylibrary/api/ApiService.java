/*
 * Declares the Retrofit interface for the backend: cities, login and registration, user profile,
 * videos, orders, merchants, payment and account records. Every endpoint is a POST that returns an
 * RxJava Observable of ResultBase, and the request is sent when that Observable is subscribed.
 * Path values such as loginName and userNum are filled into the URL, Query values are added to the
 * URL even on POST, and Body objects go through the configured converter. forgetPassword is the
 * only form-encoded call, and addThird and updateUser send multipart part maps.
 */
package com.mimedex.rylibrary.api;

import com.mimedex.rylibrary.base.PageInfoBase;
import com.mimedex.rylibrary.base.ResultBase;
import com.mimedex.rylibrary.model.AccountRechargeInfo;
import com.mimedex.rylibrary.model.BankBindInfo;
import com.mimedex.rylibrary.model.CardFeeInfo;
import com.mimedex.rylibrary.model.CityInfo;
import com.mimedex.rylibrary.model.HomeInfo;
import com.mimedex.rylibrary.model.MealInfo;
import com.mimedex.rylibrary.model.MerchantInfo;
import com.mimedex.rylibrary.model.OrderInfo;
import com.mimedex.rylibrary.model.ParentCodeInfo;
import com.mimedex.rylibrary.model.RechargeListInfo;
import com.mimedex.rylibrary.model.RecordInfo;
import com.mimedex.rylibrary.model.SmsInfo;
import com.mimedex.rylibrary.model.TokenInfo;
import com.mimedex.rylibrary.model.TypeInfo;
import com.mimedex.rylibrary.model.User;
import com.mimedex.rylibrary.model.UserAccountInfo;
import com.mimedex.rylibrary.model.UserAddressInfo;
import com.mimedex.rylibrary.model.VideoInfo;
import com.mimedex.rylibrary.model.WeiXinOrderInfo;
import com.mimedex.rylibrary.model.WithdrawalsInfo;
import com.mimedex.rylibrary.model.params.AccountRechargeParam;
import com.mimedex.rylibrary.model.params.AddMemberParam;
import com.mimedex.rylibrary.model.params.AlterLoginPayStatusParams;
import com.mimedex.rylibrary.model.params.BindBankParams;
import com.mimedex.rylibrary.model.params.HomeParams;
import com.mimedex.rylibrary.model.params.LoginParams;
import com.mimedex.rylibrary.model.params.MealListParams;
import com.mimedex.rylibrary.model.params.OrderListParams;
import com.mimedex.rylibrary.model.params.PayParam;
import com.mimedex.rylibrary.model.params.RecordParams;
import com.mimedex.rylibrary.model.params.RegisterParams;
import com.mimedex.rylibrary.model.params.SearchParamsInfo;
import com.mimedex.rylibrary.model.params.SetPasswordParam;
import com.mimedex.rylibrary.model.params.SmsParams;
import com.mimedex.rylibrary.model.params.UpdateBindBankParams;
import com.mimedex.rylibrary.model.params.UpdateOrderParams;
import com.mimedex.rylibrary.model.params.UserAreaidParams;
import com.mimedex.rylibrary.model.params.VideoAddParams;
import com.mimedex.rylibrary.model.params.VideoDeleteParams;
import com.mimedex.rylibrary.model.params.VideoListParams;
import com.mimedex.rylibrary.model.params.WithdrawalsParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Responses are typed by payload: single objects, List for plain collections and PageInfoBase for
 * paged lists. Calls typed with raw ResultBase declare no payload. When such a response goes
 * through ApiSuccessAction and its obj is null, it reaches onResponse instead of onSuccess.
 * Retrofit rejects a null Path value when the call is made but leaves out a null Query parameter.
 * Methods with both a userNum path and a body, such as pay and recordList, take the user number in
 * the URL and everything else in the body.
 */
public interface ApiService {

    /**
     * 获取城市列表
     */
    @POST("app/city/list")
    Observable<ResultBase<List<CityInfo>>> getCityList(@Query("commonNum") String commonNum);

    //-----------------------------登录注册相关-------------------------------

    /**
     * 用户登录
     */
    @POST("app/external/{loginName}/user/login")
    Observable<ResultBase<User>> login(@Path("loginName") String loginName, @Body LoginParams loginParams);


    /**
     * 第三方登录
     */
    @POST("app/external/{loginName}/user/login_third")
    Observable<ResultBase<User>> loginThird(@Path("loginName") String loginName,
                                            @Query("thirdType") int thirdType);

    /**
     * 获取短信验证码
     */
    @POST("app/external/{loginName}/user/send_msg")
    Observable<ResultBase<String>> getVerificationCode(@Path("loginName") String loginName,
                                                       @Query("type") String type, @Query("userType") String userType);

    /**
     * 注册用户信息
     */
    @POST("app/external/{loginName}/user/add")
    Observable<ResultBase> register(@Path("loginName") String loginName, @Body RegisterParams registerParams);

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("app/external/{loginName}/user/forgetPassword")
    Observable<ResultBase> forgetPassword(@Path("loginName") String loginName, @Field("loginPass") String loginPass, @Field("payPassword") String payPassword, @Query("userType") String userType);

    /**
     * 添加第三方登陆渠道
     */
    @Multipart
    @POST("app/external/{loginName}/user/add_third")
    Observable<ResultBase<User>> addThird(@Path("loginName") String loginName, @PartMap HashMap<String, RequestBody> params);

    /**
     * 更新用户手机号
     */
    @POST("app/external/{loginName}/user/updateUserPhone")
    Observable<ResultBase> updateUserPhone(@Path("loginName") String loginName, @Query("userNum") String userNum);


    //-------------------------用户信息相关-----------------------------

    /**
     * 获取用户信息
     */
    @POST("app/{userNum}/user/info")
    Observable<ResultBase<User>> getUserInfo(@Path("userNum") String userNum);

    /**
     * 更新Registration_id
     */
    @POST("app/{userNum}/user/update/registration_id")
    Observable<ResultBase> updateRegistrationId(@Path("userNum") String userNum, @Query("registrationId") String registrationId);

    /**
     * 设置用户地址
     */
    @POST("app/pageshow/saveUserAreaid")
    Observable<ResultBase> setUserAreaid(@Body UserAreaidParams userAreaidParams);

    //************************** *
    // 首页视频相关
    //**************************

    /**
     * 获取七牛云上传token
     */
    @POST("app/video/upload_token")
    Observable<ResultBase<TokenInfo>> getQiniuUpToken();

    /**
     * 获取视频列表
     */
    @POST("app/video/list")
    Observable<ResultBase<PageInfoBase<VideoInfo>>> videoList
    (@Body VideoListParams videoListParams);

    /**
     * 按广告类型获取视频列表
     */
    @POST("app/pageshow/native_position")
    Observable<ResultBase<List<VideoInfo>>> getVideoList(@Query("adverType") String adverType);

    /**
     * 删除视频
     */
    @POST("app/video/delete")
    Observable<ResultBase> videoDelete(@Body VideoDeleteParams videoDeleteParams);

    /**
     * 添加视频
     */
    @POST("app/video/add")
    Observable<ResultBase> videoAdd(@Body VideoAddParams videoAddParams);
    // -------------------------------订单相关-----------------------

    /**
     * 下单
     */
    @POST("app/order/add")
    Observable<ResultBase<OrderInfo>> addOrder(@Query("ordersJsonString") String ordersJsonString);

    /**
     * 订单列表
     */
    @POST("app/order/list")
    Observable<ResultBase<PageInfoBase<OrderInfo>>> obtainOrderList(@Body OrderListParams orderListParams);

    /**
     * 订单更新
     */
    @POST("app/order/update")
    Observable<ResultBase> updateOrder(@Body UpdateOrderParams updateOrderParams);

    // -------------------------------首页商家相关-----------------------
    /**
     * 首页查询数据
     */
    @POST("app/common/list")
    Observable<ResultBase<HomeInfo>> obtainHomeDatas(@Body HomeParams homeParams);

    /**
     * 查询商家类别数据
     */
    @POST("app/external/staticdata/type")
    Observable<ResultBase<List<TypeInfo>>> obtainTypeInfo();

    /**
     * 查询数据字典
     */
    @POST("app/external/staticdata/dictionary")
    Observable<ResultBase<List<ParentCodeInfo>>> getParentCodeList();

    /**
     * 获取商家列表
     */
    @POST("app/shop/list")
    Observable<ResultBase<PageInfoBase<MerchantInfo>>> obtainListInfo(@Body SearchParamsInfo searchParamsInfo);


    /**
     * 修改用户信息
     */
    @Multipart
    @POST("app/{userNum}/user/update")
    Observable<ResultBase<User>> updateUser(@Path("userNum") String userNum, @PartMap Map<String, RequestBody> params);

    //支付相关

    /**
     * 获取微信参数
     */
    @POST("app/payinfo/weixinDoOrder")
    Observable<ResultBase<WeiXinOrderInfo>> weixinDoOrder(@Query("orderNum") String orderNum);

    /**
     * 获取支付宝参数
     */
    @POST("app/payinfo/getAlipayPay")
    Observable<ResultBase<String>> getAlipayPay(@Query("orderNum") String orderNum);

    /**
     * 充值列表
     */
    @POST("app/recharge/list")
    Observable<ResultBase<List<RechargeListInfo>>> rechargeList();


    /**
     * 余额支付
     */
    @POST("app/{userNum}/account/pay")
    Observable<ResultBase> pay(@Path("userNum") String userNum, @Body PayParam payParam);

    /**
     * 获取绑定的银行卡
     */
    @POST("app/bankBind/get")
    Observable<ResultBase<BankBindInfo>> getBankBind(@Query("commonNum") String commonNum);

    /**
     * 绑定银行卡(添加)
     */
    @POST("app/bankBind/add")
    Observable<ResultBase> addBankBind(@Body BindBankParams bindBankParams);

    /**
     * 绑定银行卡(修改)
     */
    @POST("app/bankBind/update")
    Observable<ResultBase> updateBankBind(@Body UpdateBindBankParams updateBindBankParams);

    /**
     * 账户充值
     */
    @POST("app/{userNum}/account/add")
    Observable<ResultBase<AccountRechargeInfo>> addAccount
    (@Path("userNum") String userNum, @Body AccountRechargeParam accountRechargeParam);


    /**
     * 获取账户中心详细信息
     */
    @POST("app/{userNum}/center/get")
    Observable<ResultBase<UserAccountInfo>> getUserAccount
    (@Path("userNum") String userNum);

    /**
     * 设置支付密码
     */
    @POST("app/{userNum}/user/add/payPassword")
    Observable<ResultBase> setPassword
    (@Path("userNum") String userNum, @Body SetPasswordParam setPasswordParam);


    /**
     * 提现申请
     */
    @POST("app/application/add")
    Observable<ResultBase<WithdrawalsInfo>> withdrawals(@Body WithdrawalsParams withdrawalsParams);


    /**
     * 获取短信列表
     */
    @POST("app/smsinfo/list/{userNum}")
    Observable<ResultBase<PageInfoBase<SmsInfo>>> smsinfoList
    (@Path("userNum") String userNum, @Body SmsParams smsParams);

    /**
     * 卡费列表
     */
    @POST("app/cardFee/list")
    Observable<ResultBase<List<CardFeeInfo>>> cardFeeList(@Query("userNum") String userNum);


    /**
     * 获取支付记录列表
     */
    @POST("app/{userNum}/record/list")
    Observable<ResultBase<PageInfoBase<RecordInfo>>> recordList
    (@Path("userNum") String userNum, @Body RecordParams recordParams);

    /**
     * 获取用户地址
     */
    @POST("app/{userNum}/address/get/isDeafult")
    Observable<ResultBase<UserAddressInfo>> getUserAddress(@Path("userNum") String userNum);

    /**
     * 修改登录/支付密码状态
     */
    @POST("app/{userNum}/user/update/login_pay_status")
    Observable<ResultBase> updateLoginPayStatus(@Path("userNum") String userNum, @Body AlterLoginPayStatusParams alterLoginPayStatusParams);

    /**
     * 会员下单
     */
    @POST("app/order/add_member")
    Observable<ResultBase<OrderInfo>> addMember(@Body AddMemberParam addMemberParam);

    /**
     * 套餐列表
     */
    @POST("app/meal/list")
    Observable<ResultBase<PageInfoBase<MealInfo>>> mealList(@Body MealListParams mealListParams);

}
