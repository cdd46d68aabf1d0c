/*
 * Holds one order as received, with its prices and counts kept as strings, plus nested User,
 * MerchantInfo and OrderMealInfo objects, and turns them into display text for order lists and the
 * online payment screen. Each getter that touches a nested object checks it for null first and
 * falls back to an empty string, a null drawable or a flat order field. Status and service type
 * codes become readable names through DbHelper lookups keyed by a category name. The order travels
 * between components as a Parcel, with the three nested objects written after all of the strings.
 */
package com.mimedex.rylibrary.model;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.mimedex.rylibrary.model.uimodel.IOrder;
import com.mimedex.rylibrary.model.uimodel.PayOnlineUIModel;
import com.mimedex.rylibrary.util.CommonUtil;
import com.mimedex.rylibrary.util.DbHelper;
import com.mimedex.rylibrary.util.StringUtil;

public class OrderInfo implements IOrder, PayOnlineUIModel {
    public String orderId;
    public String orderNum;
    public String shopTypeName;
    /**
     * Holds a status code: "-1" makes getOrderTime show cancelTime, and getOrderStatus resolves
     * the code to a name under the ORDER_STATUS category.
     */
    public String orderStatus;//订单状态
    public String userNum;
    public String orderLoginName;
    public String orderUserName;
    public String orderRemark;
    public String orderCreateTime;
    public String shopNum;
    public String orderLongitude;//经度
    public String orderLatitude;//纬度
    public String totalCount;//数量
    public String totalPrice;//总价
    public String singlePrice;//单价
    public String updatePrice;//改价
    public String preferentialPrice;//优惠价格
    public String freight;//快递费用
    public String orderType;//订单类型
    public String couponNum;//优惠卷
    public String actualPrice;//总实际价格
    public String payMethod;//支付方式
    public String payTime;//支付时间
    public String payThirtAccount;//三方支付账号
    public String orderLinkTel;
    public String orderLinkMan;
    public String orderAddress;
    public String deliveryTime;//配送时间
    public String serviceType;//服务类型，取自字典表
    public User user;//发布者信息
    public MerchantInfo shopInfo;//商家信息
    public OrderMealInfo orderMeal;//服务信息
    public String cancelTime;//订单取消时间

    public OrderInfo() {
    }

    @Override
    public String displayImageUrl() {
        return shopInfo == null ? "" : shopInfo.displayMerchantImageUrl();
    }

    @Override
    public CharSequence getOrderTitle() {
        return orderMeal == null ? "" : orderMeal.mealName;
    }

    @Override
    public CharSequence getOrderSubTitle() {
        return shopInfo == null ? "" : shopInfo.shopName;
    }

    /**
     * Formats the raw strings without parsing them, e.g. singlePrice "12.00" and totalCount "3"
     * give "¥12.00x3"; a null field prints as "null".
     */
    @Override
    public CharSequence getOrderUnitPrice() {
        return String.format("¥%sx%s", singlePrice, totalCount);
    }

    @Override
    public CharSequence getOrderAllPrice() {
        return String.format("¥%s", totalPrice);
    }

    @Override
    public String getUserLinkTel() {
        return orderLinkTel;
    }

    @Override
    public String displayUserImageUrl() {
        return user == null ? "" : user.displayUserPhotoUrl();
    }

    /**
     * Uses the nested user's nickname and falls back to orderUserName only when no User object
     * came with the order.
     */
    @Override
    public String displayUserName() {
        return user == null ? orderUserName : user.getNickName();
    }

    @Override
    public String getUserAddress() {
        return orderAddress;
    }

    /**
     * Joins the meal name to the count with "x"; without an orderMeal the result still carries the
     * count, e.g. a totalCount of "2" gives "x2".
     */
    @Override
    public String getOrderMealName() {
        return (orderMeal == null ? "" : orderMeal.mealName) + "x" + totalCount;
    }

    /**
     * Resolves the serviceType code to its display name under the SERVICE_TYPE category through
     * the DbHelper singleton.
     */
    @Override
    public String getOrderWay() {
        return DbHelper.getInstance().getItemName(serviceType, "SERVICE_TYPE");
    }

    /**
     * An order whose status is "-1" shows cancelTime, and any other status shows orderCreateTime;
     * both use the pattern MM-dd HH:mm.
     */
    @Override
    public String getOrderTime() {
        return orderStatus.equals("-1")?StringUtil.timeFormat("MM-dd HH:mm", cancelTime):StringUtil.timeFormat("MM-dd HH:mm", orderCreateTime);
    }

    @Override
    public Drawable getUserSexDrawable() {
        return user == null ? null : CommonUtil.getDrawable(user.getUserSexResource());
    }

    @Override
    public String getOrderStatus() {
        return DbHelper.getInstance().getItemName(orderStatus, "ORDER_STATUS");
    }

    @Override
    public String getActualPrice() {
        return actualPrice;
    }

    @Override
    public String getOrderNum() {
        return orderNum;
    }

    /**
     * Fixed title "订单支付" for the payment screen; isRechargeInfo below returns false for every
     * order.
     */
    @Override
    public String getGoodsName() {
        return "订单支付";
    }

    @Override
    public boolean isRechargeInfo() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the thirty strings in field order, with cancelTime last among them, then the three
     * nested objects. writeParcelable also records each object's class and accepts null, so a
     * missing user, shop or meal comes back as null after the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
        dest.writeString(this.orderNum);
        dest.writeString(this.shopTypeName);
        dest.writeString(this.orderStatus);
        dest.writeString(this.userNum);
        dest.writeString(this.orderLoginName);
        dest.writeString(this.orderUserName);
        dest.writeString(this.orderRemark);
        dest.writeString(this.orderCreateTime);
        dest.writeString(this.shopNum);
        dest.writeString(this.orderLongitude);
        dest.writeString(this.orderLatitude);
        dest.writeString(this.totalCount);
        dest.writeString(this.totalPrice);
        dest.writeString(this.singlePrice);
        dest.writeString(this.updatePrice);
        dest.writeString(this.preferentialPrice);
        dest.writeString(this.freight);
        dest.writeString(this.orderType);
        dest.writeString(this.couponNum);
        dest.writeString(this.actualPrice);
        dest.writeString(this.payMethod);
        dest.writeString(this.payTime);
        dest.writeString(this.payThirtAccount);
        dest.writeString(this.orderLinkTel);
        dest.writeString(this.orderLinkMan);
        dest.writeString(this.orderAddress);
        dest.writeString(this.deliveryTime);
        dest.writeString(this.serviceType);
        dest.writeString(this.cancelTime);
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.shopInfo, flags);
        dest.writeParcelable(this.orderMeal, flags);
    }

    /**
     * Mirrors writeToParcel step for step. Each readParcelable call gets the class loader of its
     * nested type, so the framework can find that type's CREATOR.
     */
    protected OrderInfo(Parcel in) {
        this.orderId = in.readString();
        this.orderNum = in.readString();
        this.shopTypeName = in.readString();
        this.orderStatus = in.readString();
        this.userNum = in.readString();
        this.orderLoginName = in.readString();
        this.orderUserName = in.readString();
        this.orderRemark = in.readString();
        this.orderCreateTime = in.readString();
        this.shopNum = in.readString();
        this.orderLongitude = in.readString();
        this.orderLatitude = in.readString();
        this.totalCount = in.readString();
        this.totalPrice = in.readString();
        this.singlePrice = in.readString();
        this.updatePrice = in.readString();
        this.preferentialPrice = in.readString();
        this.freight = in.readString();
        this.orderType = in.readString();
        this.couponNum = in.readString();
        this.actualPrice = in.readString();
        this.payMethod = in.readString();
        this.payTime = in.readString();
        this.payThirtAccount = in.readString();
        this.orderLinkTel = in.readString();
        this.orderLinkMan = in.readString();
        this.orderAddress = in.readString();
        this.deliveryTime = in.readString();
        this.serviceType = in.readString();
        this.cancelTime = in.readString();
        this.user = in.readParcelable(User.class.getClassLoader());
        this.shopInfo = in.readParcelable(MerchantInfo.class.getClassLoader());
        this.orderMeal = in.readParcelable(OrderMealInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<OrderInfo> CREATOR = new Parcelable.Creator<OrderInfo>() {
        @Override
        public OrderInfo createFromParcel(Parcel source) {
            return new OrderInfo(source);
        }

        @Override
        public OrderInfo[] newArray(int size) {
            return new OrderInfo[size];
        }
    };
}
