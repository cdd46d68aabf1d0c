/*
 * Holds one service provider record, either a shop or an individual technician as told by
 * shopType, and presents it to several list UIs through IMerchant, SearchUiModel and IPeople
 * getters that format its raw fields. Image URLs go through FileUtil.getQiniuImageUrl, distance
 * goes through CommonUtil.formatDistance, and type labels go through CommonUtil.getLabelItems with
 * different colours for each view. The object also round-trips through an Android Parcel. A Parcel
 * carries no field names, so writeToParcel and the Parcel constructor must list the fields in
 * exactly the same order and with the same types.
 */
package com.mimedex.rylibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mimedex.rylibrary.R;
import com.mimedex.rylibrary.model.uimodel.IMerchant;
import com.mimedex.rylibrary.model.uimodel.IPeople;
import com.mimedex.rylibrary.model.uimodel.SearchUiModel;
import com.mimedex.rylibrary.util.CommonUtil;
import com.mimedex.rylibrary.util.FileUtil;
import com.mimedex.rylibrary.view.widget.flowlayout.LabelItem;

import java.util.List;

/**
 * 商家实体类
 */
public class MerchantInfo implements IMerchant, SearchUiModel, IPeople , Parcelable {

    /**
     * getIntroduce compares shopType against these two string values, so shopType must hold
     * exactly "1" or "2" for either branch to run.
     */
    public static final String TYPE_SHOP = "1";//服务-商家
    public static final String TYPE_PEOPLE = "2";//服务-技师

    public int shopInfoId;
    public String shopNum;
    public String shopType;
    public String shopName;
    public String typeNum;
    public int jiedanCount;
    public int userSex;
    public double score;
    public String mainPhoto;
    public String userBirth;
    public int isRecommend;
    public String province;
    public String city;
    public String area;
    public String longitude;
    public String latitude;
    public int jishiCount;
    public String businessTime;
    public String description;
    public String linkTel;
    public String userNum;
    public String createTime;
    /**
     * Raw distance value; only its text from CommonUtil.formatDistance reaches the UI.
     */
    public double distance;//距离
    /**
     * Returned unchanged by isColla.
     */
    public int isHezuo;//是否是合作

    public MerchantInfo() {
    }

    @Override
    public String displayMerchantName() {
        return shopName;
    }

    @Override
    public String displayMerchantImageUrl() {
        return FileUtil.getQiniuImageUrl(mainPhoto);
    }

    @Override
    public String displayMerchantDistance() {
        return CommonUtil.formatDistance(distance);
    }

    /**
     * Builds labels from typeNum with yellow text on a yellow background shape for merchant lists;
     * getLables builds the same labels in white on green for the people view.
     */
    @Override
    public List<LabelItem> displayMerchantLables() {
        return CommonUtil.getLabelItems(typeNum, R.color.yellow, R.drawable.shape_bg_merchant_lable_yellow);
    }

    @Override
    public String getPhoto() {
        return displayMerchantImageUrl();
    }

    @Override
    public String getName() {
        return displayMerchantName();
    }

    /**
     * Picks a bracketed suffix by shopType: "2" gives the sex, e.g. userSex equal to
     * User.USERSEX_MAN gives "(男)"; "1" gives the formatted distance; any other or null shopType
     * gives an empty string. The constant-first equals calls keep a null shopType from throwing.
     */
    @Override
    public String getIntroduce() {
        String str = "";
        if (TYPE_PEOPLE.equals(shopType)) {
            str = "(" + getSex() + ")";
        } else if (TYPE_SHOP.equals(shopType)) {
            str = "(" + displayMerchantDistance() + ")";
        }
        return str;
    }

    /**
     * Maps userSex to "男" or "女" through the User constants and returns an empty string for any
     * other value, so getIntroduce yields "()" for a technician whose sex matches neither
     * constant.
     */
    public String getSex() {
        return User.USERSEX_MAN == userSex ? "男" : User.USERSEX_WOMAN == userSex ? "女" : "";
    }

    @Override
    public String getType() {
        return shopType;
    }

    @Override
    public String displayName() {
        return shopName;
    }

    @Override
    public String displayImageUrl() {
        return FileUtil.getQiniuImageUrl(mainPhoto);
    }

    /**
     * The %s conversion prints the double as Double.toString does, so a score of 4.5 shows "4.5分"
     * and a score of 5 shows "5.0分".
     */
    @Override
    public String displayGrade() {
        return String.format("%s分", score);
    }

    @Override
    public List<LabelItem> getLables() {
        return CommonUtil.getLabelItems(typeNum, R.color.white, R.drawable.shape_bg_user_lable_green);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in declaration order, with isHezuo last; a new field must be added at the
     * same position here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.shopInfoId);
        dest.writeString(this.shopNum);
        dest.writeString(this.shopType);
        dest.writeString(this.shopName);
        dest.writeString(this.typeNum);
        dest.writeInt(this.jiedanCount);
        dest.writeInt(this.userSex);
        dest.writeDouble(this.score);
        dest.writeString(this.mainPhoto);
        dest.writeString(this.userBirth);
        dest.writeInt(this.isRecommend);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.area);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeInt(this.jishiCount);
        dest.writeString(this.businessTime);
        dest.writeString(this.description);
        dest.writeString(this.linkTel);
        dest.writeString(this.userNum);
        dest.writeString(this.createTime);
        dest.writeDouble(this.distance);
        dest.writeInt(isHezuo);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; a single mismatch shifts every later
     * read onto the wrong value.
     */
    protected MerchantInfo(Parcel in) {
        this.shopInfoId = in.readInt();
        this.shopNum = in.readString();
        this.shopType = in.readString();
        this.shopName = in.readString();
        this.typeNum = in.readString();
        this.jiedanCount = in.readInt();
        this.userSex = in.readInt();
        this.score = in.readDouble();
        this.mainPhoto = in.readString();
        this.userBirth = in.readString();
        this.isRecommend = in.readInt();
        this.province = in.readString();
        this.city = in.readString();
        this.area = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.jishiCount = in.readInt();
        this.businessTime = in.readString();
        this.description = in.readString();
        this.linkTel = in.readString();
        this.userNum = in.readString();
        this.createTime = in.readString();
        this.distance = in.readDouble();
        this.isHezuo = in.readInt();
    }

    /**
     * Android finds this static factory by the name CREATOR when it unparcels the object,
     * including when OrderInfo reads its nested shopInfo.
     */
    public static final Parcelable.Creator<MerchantInfo> CREATOR = new Parcelable.Creator<MerchantInfo>() {
        @Override
        public MerchantInfo createFromParcel(Parcel source) {
            return new MerchantInfo(source);
        }

        @Override
        public MerchantInfo[] newArray(int size) {
            return new MerchantInfo[size];
        }
    };

    @Override
    public int isColla() {
        return isHezuo;
    }
}
