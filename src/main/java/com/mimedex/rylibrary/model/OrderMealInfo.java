/*
 * Plain record of one purchased service line inside an order; every value, including prices and
 * counts, is held as a string. OrderInfo reads mealName from it for its titles and nests it in its
 * own Parcel, so this class carries its own writeToParcel, Parcel constructor and CREATOR.
 */
package com.mimedex.rylibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderMealInfo implements Parcelable {
    public String orderGoodsId;
    public String orderGoodsNum;//订单ID
    public String shopNum;//商家ID
    public String orderNum;//订单号
    public String userNum;//用户Id
    public String mealNum;//服务Id
    public String mealName;//服务名称
    public String mainPhoto;//服务图片
    public String salePrice;//原价
    public String singleActualPrice;//单个实际价格
    public String actualPrice;//总实际价格
    public String goodsCount;//购买的商品数量
    public String createTime;//创建时间

    public OrderMealInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the thirteen strings in declaration order. A Parcel stores values by position only,
     * so the Parcel constructor must read them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderGoodsId);
        dest.writeString(this.orderGoodsNum);
        dest.writeString(this.shopNum);
        dest.writeString(this.orderNum);
        dest.writeString(this.userNum);
        dest.writeString(this.mealNum);
        dest.writeString(this.mealName);
        dest.writeString(this.mainPhoto);
        dest.writeString(this.salePrice);
        dest.writeString(this.singleActualPrice);
        dest.writeString(this.actualPrice);
        dest.writeString(this.goodsCount);
        dest.writeString(this.createTime);
    }

    protected OrderMealInfo(Parcel in) {
        this.orderGoodsId = in.readString();
        this.orderGoodsNum = in.readString();
        this.shopNum = in.readString();
        this.orderNum = in.readString();
        this.userNum = in.readString();
        this.mealNum = in.readString();
        this.mealName = in.readString();
        this.mainPhoto = in.readString();
        this.salePrice = in.readString();
        this.singleActualPrice = in.readString();
        this.actualPrice = in.readString();
        this.goodsCount = in.readString();
        this.createTime = in.readString();
    }

    /**
     * Looked up by name when OrderInfo calls readParcelable for its orderMeal field.
     */
    public static final Parcelable.Creator<OrderMealInfo> CREATOR = new Parcelable.Creator<OrderMealInfo>() {
        @Override
        public OrderMealInfo createFromParcel(Parcel source) {
            return new OrderMealInfo(source);
        }

        @Override
        public OrderMealInfo[] newArray(int size) {
            return new OrderMealInfo[size];
        }
    };
}
