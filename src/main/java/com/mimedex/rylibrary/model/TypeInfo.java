/*
 * Represents one service category that serves both as an icon entry through IIcon and as a
 * selectable label through LabelItem. The icon side derives an image URL through
 * FileUtil.getQiniuImageUrl, plus a VIP flag and number. The label side shows typeInfoName with
 * fixed colour and background resources and hands back typeNum as the label's value. The remaining
 * fields have plain accessors, and the full constructor takes them in declaration order.
 */
package com.mimedex.rylibrary.model;

import com.mimedex.rylibrary.R;
import com.mimedex.rylibrary.model.uimodel.IIcon;
import com.mimedex.rylibrary.util.FileUtil;
import com.mimedex.rylibrary.view.widget.flowlayout.LabelItem;

public class TypeInfo implements IIcon,LabelItem {

    private long typeId;
    private String typeNum;
    private String typeInfoName;
    private String imgUrl;
    private int sortNum;
    private String userNum;
    private String createTime;
    private String typeNumber;
    /**
     * Stored as a string flag; isVip() treats only "1" as true.
     */
    private String isVip;

    public TypeInfo(long typeId, String typeNum, String typeInfoName, String imgUrl, int sortNum, String userNum, String createTime, String typeNumber, String isVip) {
        this.typeId = typeId;
        this.typeNum = typeNum;
        this.typeInfoName = typeInfoName;
        this.imgUrl = imgUrl;
        this.sortNum = sortNum;
        this.userNum = userNum;
        this.createTime = createTime;
        this.typeNumber = typeNumber;
        this.isVip = isVip;
    }

    public TypeInfo() {}

    @Override
    public String displayImageUrl() {
        return FileUtil.getQiniuImageUrl(imgUrl);
    }

    @Override
    public String displayIconName() {
        return typeInfoName;
    }

    @Override
    public boolean isVip() {
        // The constant-first comparison returns false without throwing for null, "0" or any other
        // value.
        return "1".equals(isVip);
    }

    @Override
    public String displayNumber() {
        // Prefixes typeNumber with "VIP:", e.g. "12" gives "VIP:12"; a null typeNumber prints as
        // "VIP:null".
        return "VIP:" + typeNumber;
    }

    @Override
    public String displayLabelName() {
        return typeInfoName;
    }

    @Override
    public int getLabelTextColor() {
        // Returns a resource id, not a resolved colour value.
        return R.color.text_white_selector;
    }

    @Override
    public int getLabelBackgroundResource() {
        return R.drawable.shape_bg_filtrate;
    }

    /**
     * A selected label yields typeNum to its caller, not the displayed name.
     */
    @Override
    public String useString() {
        return typeNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserNum() {
        return userNum;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTypeInfoName() {
        return typeInfoName;
    }

    public void setTypeInfoName(String typeInfoName) {
        this.typeInfoName = typeInfoName;
    }

    public String getTypeNum() {
        return typeNum;
    }

    public void setTypeNum(String typeNum) {
        this.typeNum = typeNum;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getTypeNumber() {
        return typeNumber;
    }

    public void setTypeNumber(String typeNumber) {
        this.typeNumber = typeNumber;
    }

    @Override
    public String toString() {
        return "TypeInfo{" +
                "typeId=" + typeId +
                ", typeNum='" + typeNum + '\'' +
                ", typeInfoName='" + typeInfoName + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", sortNum=" + sortNum +
                ", userNum='" + userNum + '\'' +
                ", createTime='" + createTime + '\'' +
                ", typeNumber='" + typeNumber + '\'' +
                ", isVip='" + isVip + '\'' +
                '}';
    }
}
