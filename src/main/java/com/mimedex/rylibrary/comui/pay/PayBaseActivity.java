/*
 * Base activity that runs Alipay and WeChat payments and turns the Alipay result into onPaySuccess
 * or onPayFail for subclasses. For Alipay, payV2 runs PayTask on a new thread and posts the result
 * map to mHandler, and handleMessage then runs on the handler's thread. For WeChat, initWechatPay
 * must set api before wechatPay sends a PayReq; no WeChat result is handled here. Subclasses must
 * call initPayHandler before payV2, and initWechatPay before wechatPay.
 */
package com.mimedex.rylibrary.comui.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.mimedex.rylibrary.base.ComBaseActivity;
import com.mimedex.rylibrary.util.CommonUtil;
import com.mimedex.rylibrary.util.LogX;
import com.mimedex.rylibrary.util.alipay.PayResult;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 类描述：支付   公共基础类
 */

public abstract class PayBaseActivity extends ComBaseActivity {

    public static final String RSA_PUBLIC = "";
   public String APPID = "";      //微信AppId
   public String RSA_PRIVATE = ""; //阿里微钥
    /**
     * Tags the Alipay result message; handleMessage ignores any other what value.
     */
    protected static final int SDK_PAY_FLAG = 1;
    protected PayResultHandler mHandler = null;   //阿里支付Handler
    protected IWXAPI api;            //微信支付api

    abstract public void onPaySuccess();

    abstract  public void onPayFail();


    /**
     * Must run before payV2, because the payment thread posts to mHandler; the no-argument Handler
     * binds to the calling thread's Looper, so call it on the main thread.
     */
    protected void initPayHandler(){
        mHandler = new PayResultHandler(this);
    }


    //初始化微信支付
    protected void initWechatPay(Context context){
        api = WXAPIFactory.createWXAPI(context,"YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");

    }


    /**
     * 调起微信支付, initWechatPay 必须在调起微信支付之前调用
     */
    protected void wechatPay(String Prepay_id, String Nonce_str, String Timestamp, String Sign,String partnerId){
        PayReq req = new PayReq();  //生成预支付订单
        req.appId ="YOUR_WECHAT_APP_ID";
        req.partnerId = partnerId;
        req.prepayId = Prepay_id;
        req.nonceStr = Nonce_str;
        req.timeStamp = Timestamp;
        req.packageValue = "Sign=WXPay";
        req.sign = Sign;
        req.extData = "app data"; // optional
        // Throws NullPointerException if initWechatPay has not set api.
        api.sendReq(req); // 在支付之前，如果应用没有注册到微信，应该先调用 IWXMsg.registerApp 将应用注册到微信

    }


    /**
     * 支付宝支付业务
     *
     * @param orderInfo 订单信息
     */
    public void payV2(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayBaseActivity.this);
                // Runs on the worker thread; the returned map reaches the main-thread handler
                // through a Message instead of touching the activity from here.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                LogX.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * 支付宝回调handler, 所在页面需要在 mHandler 回调中监听支付宝支付的结果,为了安全，在服务器调支付宝也是要异步再次调用订单是否完成！
     */
    static class PayResultHandler extends Handler {
        /**
         * Weak so a queued result does not keep a destroyed activity alive; if the activity has
         * been collected, the message is dropped.
         */
        WeakReference<PayBaseActivity> mActivityWeakReference;

        PayResultHandler(PayBaseActivity activity) {
            mActivityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            PayBaseActivity activity = mActivityWeakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case SDK_PAY_FLAG: {
                        // The cast holds because payV2 puts a Map<String, String> in obj for this
                        // flag.
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        /**
                         对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        @SuppressWarnings("unused")
                        String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                        // TextUtils.equals is null-safe, so a missing status goes to the failure
                        // branch; only exactly "9000" calls onPaySuccess, and both branches show
                        // the memo first.
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。

                        if (TextUtils.equals(resultStatus, "9000")) {
                            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                            CommonUtil.showToast( payResult.getMemo());
                            activity.onPaySuccess();
                        } else {
                            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                            CommonUtil.showToast( payResult.getMemo());

                            activity.onPayFail();
                        }
                        break;
                    }

                    default:
                        break;
                }
            }
        }
    }
}
