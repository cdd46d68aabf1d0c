/*
 * Collects an order change request: orderNum for the order to change, the new orderStatus and a
 * cancelReason. Each is set through a setter and stays null until set.
 */
package com.mimedex.rylibrary.model.params;

/**
 * Order status change, with the reason when cancelled.
 */
public class UpdateOrderParams {
    private String orderStatus;
    private String cancelReason;
    private String orderNum;

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }
}
