/*
 * Holds app-wide string and number constants grouped into static nested classes, so callers write,
 * for example, C.IntentKey.URL. H5_URL keeps relative page paths whose %s slots follow
 * String.format syntax and are filled in the order they appear. The other groups hold dictionary,
 * intent, event, preference and verification keys, plus pay-type codes. The two share paths in
 * H5_URL are the only non-final fields and can be reassigned.
 */
package com.mimedex.rylibrary.util;

public final class C {

    /**
     * Paths carry no scheme or host. Each %s is filled in order, so argument order must match the
     * query: String.format(ORDER_DETAILS, "O1", "U1") gives app/page/order?orderNum=O1&userNum=U1.
     */
    public static final class H5_URL {

        public static final String ADD_PACKAGES = "app/page/add_packages?userNum=%s" ;
        /**
         * Same path as ADD_PACKAGES plus mealInfoNum, taking userNum first and mealInfoNum second.
         */
        public static final String UPDATE_PACKAGES = "app/page/add_packages?userNum=%s&mealInfoNum=%s" ;
        public static final String ALL_MEALINFO = "app/pageshow/all_package?userNum=%s" ;
        /**
         * Here mealInfoNum comes before userNum, the reverse of UPDATE_PACKAGES, so the two
         * templates need their arguments in different orders.
         */
        public static final String PACKAGE_DETAILS = "app/page/mealinfo_details?mealInfoNum=%s&userNum=%s" ;
        public static final String ORDER_DETAILS = "app/page/order?orderNum=%s&userNum=%s" ;



        //技师管理
        public static final String ALL_TECHNICIAN = "app/pageshow/all_technician?userNum=%s";


        //就近商家
        public static final String ALL_MERCHANT = "app/pageshow/all_merchant?userNum=%s&longitude=%s&latitude=%s";
        /**
         * Takes shopNum then userNum, while the nearby-merchant list above takes three values:
         * userNum, longitude, latitude.
         */
        public static final String MERCHANT_DETAILS = "app/page/merchant_details?shopNum=%s&userNum=%s";

        //邀约接单
        public static final String RECEIVING_DETAILS = "app/page/receiving_details?orderNum=%s&userNum=%s";


        //更多内容
        public static final String ADVERTISEMENT = "app/pageshow/advertisement?adverInfoId=%s";
        public static final String FEEDBACK = "app/pageshow/feedback?userNum=%s";
        /**
         * Unlike most pages here, this and the advertisement page above take no userNum, only a
         * single advertising value.
         */
        public static final String AD_POSITION = "app/pageshow/ad_position?adverType=%s";
        //个人资料
        public static final String PERSONAL_DATA = "app/page/personal_data?userNum=%s";
        public static final String REGISTERED = "app/page/registered?userNum=%s";
        //技师资料查看
        public static final String TECHNICIAN_DATA = "app/pageshow/technician_data?userNum=%s";
        /**
         * Both technician pages above and this one take only userNum, though one sits under
         * pageshow and this under page.
         */
        public static final String TECHNICIAN_MANAGEMENT = "app/page/technician_management?userNum=%s";
        //技师详情
        public static final String TECHNICIAN_DETAILS="app/page/technician_details?shopNum=%s&userNum=%s";

        //没有地址的时候
         public static final String NO_ADDRESS="app/page/no_address?userNum=%s";
         //分类详情
         public static final String TYPE_DETAILS="app/page/classfly?userNum=%s&typeNum=%s";


        //协议
        public static final String AGREEMENT = "app/pageshow/agreement?commonProblemNum=CP98630000000009";
        /**
         * Like AGREEMENT above, this and the next two paths contain no %s and are complete as
         * written; they differ only in the commonProblemNum value.
         */
        public static final String AGREEMENT_PERSON = "app/pageshow/agreement?commonProblemNum=CP94380000000010";
        public static final String AGREEMENT_ZZ = "app/pageshow/agreement?commonProblemNum=CP94380000000011";
        public static final String PTP = "app/pageshow/agreement?commonProblemNum=CP94380000000012";


        /**
         * Not final, unlike the rest of H5_URL, so this and SHARE_CODE_URL can be reassigned at
         * runtime; the %s sits in the path itself rather than in a query.
         */
        public static String SHARE_URL = "app/page/share_friend/%s";//好友分享
        public static String SHARE_CODE_URL = "app/page/share_code/%s";//分享码

    }

    /**
     * Each value spells the same text as its constant name.
     */
    public static final class ParentName {

        public static final String QINIU_USER_IMGURL = "QINIU_USER_IMGURL";
        public static final String QINIU_UEDITOR_IMGURL = "QINIU_UEDITOR_IMGURL";
        public static final String BANK_NAME = "BANK_NAME";              //所有银行字典名称
        public static final String CARD_TYPE = "CARD_TYPE";     //所有银行卡类型
        public static final String SERVICE_TYPE = "SERVICE_TYPE";
        public static final String AGE_RANGE = "AGE_RANGE";
        public static final String USERSEX = "USERSEX";
        public static final String JISHI_SORT = "JISHI_SORT";    //技师等级
        public static final String PAY_TYPE= "PAY_TYPE";         //订单支付类型
        public static final String ORDER_STATUS= "ORDER_STATUS";
        public static final String RATE= "RATE";                 //费率

        public static final String ACCOUNT_TYPE= "ACCOUNT_TYPE";
        public static final String WORK_DAY = "WORK_DAY";      //工作日

    }

    /**
     * Values, not names, are what get matched, and they do not always repeat the name:
     * BANK_BIND_INFO is BANKBINDINFO and URL is lower-case url.
     */
    public static final class IntentKey {

        public static final String PASSWORD_TYPE = "PASSWORD_TYPE";
        public static final String MAIN_INDEX= "MAIN_INDEX";
        public static final String COVERPATH = "COVERPATH";
        public static final String VIDEONAME = "VIDEONAME";// 视频标题
        public static final String VIDEOPATH = "VIDEOPATH";
        public static final String VIDEO_DURING = "VIDEO_DURING"; // 视频时长

        public static final String TYPE_PARTIC = "TYPE_PARTIC";
        public static final String BANK_BIND_INFO = "BANKBINDINFO";


        public static final String IPAY_ONLINE_UIMODEL = "IPAY_ONLINE_UIMODEL";
        public static final String URL = "url";
        public static final String PHONE = "phone";
        public static final String REQUESTCODE = "REQUESTCODE";
        public static final String ORDER_NUM = "ORDER_NUM";
        public static final String TITLE = "title";
        public static final String WITHDRAW = "withdraw";


        public static final String EDITED_DATA = "edited_data";
        public static final String EDIT_CONTEXT = "EDIT_CONTEXT";



        public static final String ALTER_PASSWORD_TYPE = "alter_password_type";
        public static final String PAGE_INDEX = "PAGE_INDEX";

        public static final String ADVERTYPE = "ADVERTYPE";

        public static final String START_TYPE = "start_type";
        public static final String VERIFY_TYPE = "verify_type";

        public static final String VIDEO_COUNT = "VIDEO_COUNT";
    }

    /**
     * Event values mix case, so REFRESH_USER_INFO is refresh_user_info while REFRESH_WITHDRAW_LIST
     * keeps upper case; match on the value.
     */
    public static final class EventKey {

        public static final String REFRESH_USER_INFO = "refresh_user_info";
        public static final String REFRESH_WITHDRAW_LIST = "REFRESH_WITHDRAW_LIST";
        public static final String REFRESH_CITY_LIST = "REFRESH_CITY_LIST";
        public static final String UPDATE_CITY_NAME= "UPDATE_CITY_NAME";
        public static final String LOCATION_SUCCESS= "LOCATION_SUCCESS"; //地理位置查询成功
        public static final String CLOSE_PAY_ACTIVITY= "CLOSE_PAY_ACTIVITY"; //关闭支付界面
        public static final String MAIN_SHOPPINGCARD_NUMBER= "MAIN_SHOPPINGCARD_NUMBER"; //购物车数量

        public static final String PAY_SUCCESS = "PAY_SUCCESS";
        public static final String REFRESH_END = "REFRESH_END";

        public static final String LOGIN_SUCCESS = "login_success";
        public static final String EVENT_BANK_SELECTED = "event_bank_selected";

        public static final String ACTION_MESSAGE_RECEIVED = "ACTION_MESSAGE_RECEIVED";
        public static final String ACTION_MESSAGE_RECEIVED_OPEN = "ACTION_MESSAGE_RECEIVED_OPEN";



    }

    /**
     * Values differ from the constant names, for instance PREF_LOGIN_NUM is user_num, so search by
     * value when tracing saved data.
     */
    public static final class PrefName {

        public static final String PREF_IS_LOGIN = "is_login";
        public static final String PREF_IS_FIRSTIN_APP = "is_first_in";
        public static final String PREF_LOGIN_USER_INFO = "pref_login_user_info";
        public static final String PREF_LOGIN_NUM = "user_num";

    }

    /**
     * Codes are strings, not numbers, one for each verification purpose from 1 to 5, and no two
     * are equal.
     */
    public static final class VerifyCode {

        public static final String REGISTER_TYPE = "1"; //注册
        public static final String CHANGE_PHONE_TYPE = "2"; //修改手机号
        public static final String FORGET_LOGINPASS_TYPE = "3"; //忘记登录密码
        public static final String BIND_TYPE = "4";//绑定新手机号
        public static final String FORGET_PAYPASS_TYPE = "5"; //忘记支付密码

    }


    /**
     * Codes are ints 0 to 2, one for each payment method the comment lists; WECHAT_APP_ID shares
     * the class but is a string, not a code.
     */
    public static final class PayType {//支付类型 0余额支付,1支付宝支付,2微信支付,

        public static final int PAYTYPE_BALANCE = 0;
        public static final int PAYTYPE_ALIPAY= 1;
        public static final int PAYTYPE_WECHAT= 2;
        public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"; // 微信APPID

    }


    /**
     * Declared on C itself rather than in a nested group, so it is read as C.PRIVATE_KEY.
     */
    public static final String PRIVATE_KEY = "YOUR_PRIVATE_KEY";
}
