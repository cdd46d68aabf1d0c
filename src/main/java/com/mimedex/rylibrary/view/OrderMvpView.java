package com.mimedex.rylibrary.view;

/**
 * 类名 OrderMvpView<br/>
 * 类路径 <br/>
 * 描述 <br/>
 */

public interface OrderMvpView extends TipCommonMvpView {

    /**
     * Receives the resulting order status as a string, not a full order.
     */
    void updateOrderSuccess(String orderStatus);
}
