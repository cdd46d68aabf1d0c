/*
 * Deprecated model of a service person that exposes shop-shaped fields through IPeople, with
 * distance as a string and shopType as an int; MerchantInfo implements IPeople as well. A grade
 * reads as the score followed by "分", e.g. 4.5 gives "4.5分", and labels use white text on a green
 * background.
 */
package com.mimedex.rylibrary.model;

import com.mimedex.rylibrary.R;
import com.mimedex.rylibrary.model.uimodel.IPeople;
import com.mimedex.rylibrary.util.CommonUtil;
import com.mimedex.rylibrary.util.FileUtil;
import com.mimedex.rylibrary.view.widget.flowlayout.LabelItem;

import java.util.List;

/**
 * Description: 服务人员信息
 */
@Deprecated
public class PeopleInfo implements IPeople {

    public int shopInfoId;
    public String shopNum;
    public int shopType;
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
    public String distance;

    @Override
    public String displayName() {
        return shopName;
    }

    @Override
    public String displayImageUrl() {
        return FileUtil.getQiniuImageUrl(mainPhoto);
    }

    @Override
    public String displayGrade() {
        return score + "分";
    }

    @Override
    public List<LabelItem> getLables() {
        return CommonUtil.getLabelItems(typeNum, R.color.white, R.drawable.shape_bg_user_lable_green);
    }

    /**
     * Always reports 0, because unlike MerchantInfo this class has no field that feeds isColla.
     */
    @Override
    public int isColla() {
        return 0;
    }
}
