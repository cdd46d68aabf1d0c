/*
 * Request parameters that add a shop number to those inherited from PageParamsBase, the same shape
 * as MealListParams.
 */
package com.mimedex.rylibrary.model.params;

public class VideoListParams extends PageParamsBase {
    private String shopNum;

    public String getShopNum() {
        return shopNum;
    }

    public void setShopNum(String shopNum) {
        this.shopNum = shopNum;
    }
}
