/*
 * Holds one dictionary entry (id, group name and code, item code and name) and lets the same
 * object serve as a bank choice, a sort choice and a filter label. Every display getter returns
 * itemName and every value getter returns itemCode. A selected flag tracks the pick in a list. It
 * is transient, but writeToParcel still writes it, so it survives being passed in a Parcel.
 */
package com.mimedex.rylibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mimedex.rylibrary.R;
import com.mimedex.rylibrary.model.uimodel.BankInfoUiModel;
import com.mimedex.rylibrary.model.uimodel.SortItem;
import com.mimedex.rylibrary.view.widget.flowlayout.LabelItem;

/**
 * One entry of the data dictionary (table PARENT_CODE_INFO): a code and its name in the group
 * parentName. Shown as a bank, a sort choice or a filter label: itemName is the text, itemCode
 * the value.
 */
public class ParentCodeInfo implements BankInfoUiModel, SortItem, LabelItem {
    private long id;
    private String parentName;
    private String parentCode;
    private String itemCode;
    private String itemName;
    private transient boolean selected;

    public ParentCodeInfo() {
    }

    public ParentCodeInfo(long id, String parentName, String parentCode, String itemCode, String itemName) {
        this.id = id;
        this.parentName = parentName;
        this.parentCode = parentCode;
        this.itemCode = itemCode;
        this.itemName = itemName;
    }

    @Override
    public String getBankName() {
        return itemName;
    }

    @Override
    public String getBankNum() {
        return itemCode;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean isSelected) {
        this.selected = isSelected;
    }

    @Override
    public ParentCodeInfo relatedModel() {
        return this;
    }

    @Override
    public String displayName() {
        return itemName;
    }

    @Override
    public String displayCode() {
        return itemCode;
    }

    @Override
    public String displayLabelName() {
        return itemName;
    }

    @Override
    public int getLabelTextColor() {
        // Returns resource ids, not resolved values; callers must resolve them against a Context's
        // resources.
        return R.color.text_white_selector;
    }

    @Override
    public int getLabelBackgroundResource() {
        return R.drawable.shape_bg_filtrate;
    }

    @Override
    public String useString() {
        // When the label is picked, the value used is the code and not the name shown.
        return itemCode;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor: id, parentName,
        // parentCode, itemCode, itemName, then selected.
        dest.writeLong(id);
        dest.writeString(parentName);
        dest.writeString(parentCode);
        dest.writeString(itemCode);
        dest.writeString(itemName);
        // Written as 1 or 0; on reading, any nonzero byte becomes true.
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
    }

    protected ParentCodeInfo(Parcel in) {
        // The five-argument constructor takes the id and the four strings in written order;
        // selected is read after them because it was written last.
        this(in.readLong(), in.readString(), in.readString(), in.readString(), in.readString());
        selected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ParentCodeInfo> CREATOR = new Parcelable.Creator<ParentCodeInfo>() {
        @Override
        public ParentCodeInfo createFromParcel(Parcel source) {
            return new ParentCodeInfo(source);
        }

        @Override
        public ParentCodeInfo[] newArray(int size) {
            // Used by Parcel to make typed arrays; every slot starts as null.
            return new ParentCodeInfo[size];
        }
    };
}
