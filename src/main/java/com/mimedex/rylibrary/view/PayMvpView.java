package com.mimedex.rylibrary.view;

import com.mimedex.rylibrary.model.WeiXinOrderInfo;

/**
 * 类名 PayMvpView<br/>
 * 类路径 <br/>
 * 描述 <br/>
 */
public interface PayMvpView extends TipCommonMvpView {

    void accountPaySuccess();//余额支付成功

    /**
     * Each pay method has its own success callback; WeChat gets an order object, Alipay a string.
     */
    void alipayPaySuccess(String result);

    void weiXinPaySuccess(WeiXinOrderInfo result);

}
