/*
 * Request parameters that add a shop number to those inherited from PageParamsBase.
 */
package com.mimedex.rylibrary.model.params;

public class MealListParams extends PageParamsBase {
    private String shopNum;

    public String getShopNum() {
        return shopNum;
    }

    public void setShopNum(String shopNum) {
        this.shopNum = shopNum;
    }
}
