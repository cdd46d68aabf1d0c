package com.mimedex.rylibrary.view;

import com.mimedex.rylibrary.model.OrderInfo;

/**
 * 类名 WebViewMvpView<br/>
 * 类路径 <br/>
 * 描述 <br/>
 */
public interface WebViewMvpView extends TipCommonMvpView{
    /**
     * The only callback besides the inherited loading and toast methods.
     */
    void orderSuccess(OrderInfo orderInfo);
}
