/*
 * Bound bank card record carried between screens as a Parcelable. Most fields have plain getters
 * and setters, but bankName holds a code. getBankName resolves that code to a display name through
 * the shared DbHelper under the BANK_NAME category, while getBankType returns the raw code.
 * getLast4Num takes the card number's trailing characters for display. The parcel write and read
 * sequences list the ten string fields in the same order.
 */
package com.mimedex.rylibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mimedex.rylibrary.util.DbHelper;

public class BankBindInfo implements Parcelable {

    private String bankbandId;
    private String bankbandNum;
    private String nickName;
    private String commonNum;
    private String bankName;
    /**
     * cardNo must be non-null before getLast4Num is called, because that method reads its length
     * directly.
     */
    private String cardNo;
    private String userName;
    private String city;
    private String area;
    private String createTime;

    public String getBankbandId() {
        return bankbandId;
    }

    public void setBankbandId(String bankbandId) {
        this.bankbandId = bankbandId;
    }

    public String getBankbandNum() {
        return bankbandNum;
    }

    public void setBankbandNum(String bankbandNum) {
        this.bankbandNum = bankbandNum;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCommonNum() {
        return commonNum;
    }

    public void setCommonNum(String commonNum) {
        this.commonNum = commonNum;
    }

    /**
     * Looks up the stored code under the BANK_NAME category on every call, so the result depends
     * on what DbHelper holds at that moment; callers that need the code itself use getBankType.
     */
    public String getBankName() {
        return DbHelper.getInstance().getItemName(bankName, "BANK_NAME");
    }

    /**
     * Returns the raw code stored in bankName, which is the value setBankName writes and the
     * parcel carries.
     */
    public String getBankType() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return "BankBindInfo{" +
                "bankbandId='" + bankbandId + '\'' +
                ", bankbandNum='" + bankbandNum + '\'' +
                ", nickName='" + nickName + '\'' +
                ", commonNum='" + commonNum + '\'' +
                ", bankName='" + bankName + '\'' +
                ", cardNo='" + cardNo + '\'' +
                ", userName='" + userName + '\'' +
                ", city='" + city + '\'' +
                ", area='" + area + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }

    /**
     * Returns at most the last four characters. For "6222021234" (length 10) it takes substring(6,
     * 10) = "1234"; a number of four or fewer characters, such as "123", comes back whole. A null
     * cardNo throws NullPointerException.
     */
    public String getLast4Num() {
        int length = cardNo.length();
        String last;
        if (length <= 4) {
            last = cardNo;
        } else {
            last = cardNo.substring(length - 4, length);
        }
        return last;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must mirror the Parcel constructor below field for field; bankName is
        // written as the raw code, not the resolved name.
        dest.writeString(this.bankbandId);
        dest.writeString(this.bankbandNum);
        dest.writeString(this.nickName);
        dest.writeString(this.commonNum);
        dest.writeString(this.bankName);
        dest.writeString(this.cardNo);
        dest.writeString(this.userName);
        dest.writeString(this.city);
        dest.writeString(this.area);
        dest.writeString(this.createTime);
    }

    /**
     * Leaves every field null until the setters fill it; getLast4Num needs cardNo set first.
     */
    public BankBindInfo() {
    }

    protected BankBindInfo(Parcel in) {
        this.bankbandId = in.readString();
        this.bankbandNum = in.readString();
        this.nickName = in.readString();
        this.commonNum = in.readString();
        this.bankName = in.readString();
        this.cardNo = in.readString();
        this.userName = in.readString();
        this.city = in.readString();
        this.area = in.readString();
        this.createTime = in.readString();
    }

    /**
     * The platform uses this creator to rebuild instances from a Parcel and to allocate arrays of
     * them.
     */
    public static final Parcelable.Creator<BankBindInfo> CREATOR = new Parcelable.Creator<BankBindInfo>() {
        @Override
        public BankBindInfo createFromParcel(Parcel source) {
            return new BankBindInfo(source);
        }

        @Override
        public BankBindInfo[] newArray(int size) {
            return new BankBindInfo[size];
        }
    };
}
