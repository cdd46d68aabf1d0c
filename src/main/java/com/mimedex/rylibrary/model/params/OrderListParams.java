package com.mimedex.rylibrary.model.params;

/**
 * One page of the user's orders in the given statuses.
 */
public class OrderListParams extends PageParamsBase {
    private String orderStatusString;
    private String userNum;

    public void setOrderStatusString(String orderStatusString) {
        this.orderStatusString = orderStatusString;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }
}
