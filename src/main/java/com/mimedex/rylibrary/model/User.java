/*
 * Holds a user account, both as a bag of public fields and as the IUser view model, whose methods
 * derive display values from those fields: photo URL, sex icon, membership flag, level name,
 * labels and counts. Parcelable support lets a User move between Android components. writeToParcel
 * writes every field in a fixed sequence, the Parcel constructor reads them back in that same
 * sequence, and CREATOR is the entry point Android calls. getLevelName is static, so a level can
 * be named without an instance.
 */
package com.mimedex.rylibrary.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.mimedex.rylibrary.R;
import com.mimedex.rylibrary.model.uimodel.IUser;
import com.mimedex.rylibrary.util.CommonUtil;
import com.mimedex.rylibrary.util.FileUtil;
import com.mimedex.rylibrary.util.StringUtil;
import com.mimedex.rylibrary.view.widget.flowlayout.LabelItem;

import java.util.List;

public class User implements IUser,Parcelable{
    /**
     * Codes stored in userSex; getUserSexResource turns them into icon resources.
     */
    public static final int USERSEX_MAN = 1;
    public static final int USERSEX_WOMAN = 2;
    /**
     * Codes for the userType field. They are Strings, so compare them with equals rather than ==.
     */
    public static final String USER_SHOP = "2";
    public static final String USER_USER = "3";
    public static final String USER_SYSTEM = "1";
    /**
     * Values held in memberLevel. isMember() counts any level above MEMBERLEVEL_1 as a member, and
     * getLevelName names only levels 2 to 4.
     */
    public static final int MEMBERLEVEL_1 = 1;
    public static final int MEMBERLEVEL_2 = 2;
    public static final int MEMBERLEVEL_3 = 3;
    public static final int MEMBERLEVEL_4 = 4;

    public String userId;
    public String userNum;
    public String loginName;
    public String nickName;
    public String loginPass;
    public String city;
    public String areaid;
    public String payPassword;
    public String workStatus;
    public String shopName;
    public String shopNum;
    public int userSex;
    public String userPhone;
    public String createUserNum;
    public String createTime;
    public String userStatus;
    public int memberLevel;
    public int isDefaultAddress;
    public String userPhoto;
    public String userType;
    public int bindStatus;
    public String auditShopStatus;
    public String userBirth;
    public String longitude;
    public String latitude;
    public String requestType;
    public String loginError;
    public String endDate;
    public String validityDate;
    public String role;
    public String shopInfo;
    public String typeNum;
    /**
     * Written to and read from the parcel, but the isMember() method reads memberLevel, not this
     * field.
     */
    public int isMember;
    public int jishiCount; //技师个数

    @Override
    public String displayUserPhotoUrl() {
        // A non-empty value starting with "http" is returned unchanged. Anything else, including
        // null or empty, is handed to FileUtil.getQiniuImageUrl, so a stored key such as "a.png"
        // goes through that call.
        return !TextUtils.isEmpty(userPhoto) && userPhoto.startsWith("http") ? userPhoto
                : FileUtil.getQiniuImageUrl(userPhoto);
    }

    @Override
    public String getNickName() {
        return nickName;
    }

    @Override
    public int getUserSexResource() {
        // Starts from the female icon, so any code other than USERSEX_MAN yields the female icon,
        // including 0 for an unset field.
        int res = R.drawable.icon_my_female;
        switch (userSex) {
            case USERSEX_MAN:
                res = R.drawable.icon_my_male;
                break;
            case USERSEX_WOMAN:
                res = R.drawable.icon_my_female;
                break;
        }
        return res;
    }

    @Override
    public boolean isMember() {
        // Derived from memberLevel alone: levels 2, 3 and 4 give true, while 0 or 1 give false.
        return memberLevel > MEMBERLEVEL_1;
    }

    @Override
    public boolean isBindCard() {
        // Only the value 1 counts as bound; any other bindStatus, including the default 0, means
        // not bound.
        return bindStatus == 1;
    }

    @Override
    public boolean hasLoginPass() {
        // A null or empty loginPass counts as no password set, as judged by StringUtil.isNotEmpty.
        return StringUtil.isNotEmpty(loginPass);
    }

    @Override
    public boolean hasPayPass() {
        return StringUtil.isNotEmpty(payPassword);
    }

    @Override
    public CharSequence getMemberLevelName() {
        return getLevelName(memberLevel);
    }

    @Override
    public int getMemberLevel() {
        return memberLevel;
    }

    @Override
    public String getEndTime() {
        // Returns validityDate; endDate is not used here.
        return validityDate;
    }

    @Override
    public String getUserPhone() {
        // Returns loginName rather than the userPhone field.
        return loginName;
    }

    public static String getLevelName(int memberLevel) {
        // Levels other than 2, 3 and 4, such as 0 or 1, match no case and yield the empty string.
        String levelName = "";
        switch (memberLevel) {
            case MEMBERLEVEL_2:
                levelName = "\u666e\u901a\u4f1a\u5458";
                break;
            case MEMBERLEVEL_3:
                levelName = "\u9ad8\u7ea7\u4f1a\u5458";
                break;
            case MEMBERLEVEL_4:
                levelName = "\u81f3\u5c0a\u4f1a\u5458";
                break;
        }
        return levelName;
    }

    @Override
    public List<LabelItem> getLables() {

        // Labels come from typeNum, with white text on the green label background, built by
        // CommonUtil.getLabelItems.
        return CommonUtil.getLabelItems(typeNum, R.color.white, R.drawable.shape_bg_user_lable_green);
    }

    @Override
    public String getProfessionalNum() {
        // The int is turned into text, so a count of 0 becomes "0" rather than an empty string.
        return String.valueOf(jishiCount);
    }


    /**
     * 是否存在地区id
     */
    public boolean hasAreaId() {
        return !TextUtils.isEmpty(areaid);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are among the parcelled contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the Parcel constructor exactly, because a Parcel is read
        // back by position. Adding or moving a field means changing both in step; note that
        // isMember comes before memberLevel.
        dest.writeString(this.userId);
        dest.writeString(this.userNum);
        dest.writeString(this.loginName);
        dest.writeString(this.nickName);
        dest.writeString(this.loginPass);
        dest.writeString(this.city);
        dest.writeString(this.areaid);
        dest.writeString(this.payPassword);
        dest.writeString(this.workStatus);
        dest.writeString(this.shopName);
        dest.writeString(this.shopNum);
        dest.writeInt(this.userSex);
        dest.writeString(this.userPhone);
        dest.writeString(this.createUserNum);
        dest.writeString(this.createTime);
        dest.writeString(this.userStatus);
        dest.writeInt(this.isMember);
        dest.writeInt(this.memberLevel);
        dest.writeInt(this.isDefaultAddress);
        dest.writeString(this.userPhoto);
        dest.writeString(this.userType);
        dest.writeInt(this.bindStatus);
        dest.writeString(this.auditShopStatus);
        dest.writeString(this.userBirth);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeString(this.requestType);
        dest.writeString(this.loginError);
        dest.writeString(this.endDate);
        dest.writeString(this.validityDate);
        dest.writeString(this.role);
        dest.writeString(this.shopInfo);
        dest.writeString(this.typeNum);
        dest.writeInt(this.jishiCount);
    }

    /**
     * Leaves every field at its Java default, null or 0.
     */
    public User() {}

    protected User(Parcel in) {
        // Reads in the same sequence writeToParcel wrote. Any mismatch would shift every later
        // value into the wrong field or type.
        this.userId = in.readString();
        this.userNum = in.readString();
        this.loginName = in.readString();
        this.nickName = in.readString();
        this.loginPass = in.readString();
        this.city = in.readString();
        this.areaid = in.readString();
        this.payPassword = in.readString();
        this.workStatus = in.readString();
        this.shopName = in.readString();
        this.shopNum = in.readString();
        this.userSex = in.readInt();
        this.userPhone = in.readString();
        this.createUserNum = in.readString();
        this.createTime = in.readString();
        this.userStatus = in.readString();
        this.isMember = in.readInt();
        this.memberLevel = in.readInt();
        this.isDefaultAddress = in.readInt();
        this.userPhoto = in.readString();
        this.userType = in.readString();
        this.bindStatus = in.readInt();
        this.auditShopStatus = in.readString();
        this.userBirth = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.requestType = in.readString();
        this.loginError = in.readString();
        this.endDate = in.readString();
        this.validityDate = in.readString();
        this.role = in.readString();
        this.shopInfo = in.readString();
        this.typeNum = in.readString();
        this.jishiCount = in.readInt();
    }

    /**
     * Android uses this static CREATOR to rebuild single User objects and User arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
