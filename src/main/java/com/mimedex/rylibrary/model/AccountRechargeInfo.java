/*
 * Recharge order model that meets the online-payment UI contract. amount is shown as the price,
 * rechargeMealNum as the order number, and the goods name is a fixed label. It is Parcelable,
 * writing and reading its three string fields in one fixed order.
 */
package com.mimedex.rylibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mimedex.rylibrary.model.uimodel.PayOnlineUIModel;

/**
 * 会员充值
 */
public class AccountRechargeInfo implements PayOnlineUIModel {
    /**
     * rechargeMealNum : 充值流水号
     * amount : 充值金额
     * rechargeNum : 充值编号
     */

    private String rechargeNum;
    private String rechargeMealNum;
    private String amount;

    @Override
    public String getActualPrice() {
        return this.amount;
    }

    @Override
    public String getOrderNum() {
        // The order number comes from rechargeMealNum, not rechargeNum; rechargeNum only travels
        // through the parcel.
        return this.rechargeMealNum;
    }

    @Override
    public String getGoodsName() {
        return "充值订单";
    }

    @Override
    public boolean isRechargeInfo() {
        // Fixed true for every instance of this class.
        return true;
    }

    public AccountRechargeInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly; swapping two writes would
        // silently swap their values on read.
        dest.writeString(this.rechargeNum);
        dest.writeString(this.rechargeMealNum);
        dest.writeString(this.amount);
    }

    protected AccountRechargeInfo(Parcel in) {
        this.rechargeNum = in.readString();
        this.rechargeMealNum = in.readString();
        this.amount = in.readString();
    }

    /**
     * The platform uses this creator to rebuild instances from a Parcel and to allocate arrays of
     * them.
     */
    public static final Parcelable.Creator<AccountRechargeInfo> CREATOR = new Parcelable.Creator<AccountRechargeInfo>() {
        @Override
        public AccountRechargeInfo createFromParcel(Parcel source) {
            return new AccountRechargeInfo(source);
        }

        @Override
        public AccountRechargeInfo[] newArray(int size) {
            return new AccountRechargeInfo[size];
        }
    };
}
