/*
 * Meal package entity with public fields that implements the combo display contract. It exposes
 * the image address built from the stored photo key, the title as its name, and the type code
 * resolved to a name through CacheHelper. It also formats the sold count, the price and the
 * duration as display strings.
 */
package com.mimedex.rylibrary.model;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;

import com.mimedex.rylibrary.model.uimodel.ICombo;
import com.mimedex.rylibrary.util.CacheHelper;
import com.mimedex.rylibrary.util.FileUtil;

/**
 * 套餐信息实体类
 */
public class MealInfo implements ICombo {


    //套餐id
    public int mealInfoId;
    //套餐编号
    public String mealInfoNum;
    //商户编号
    public String shopNum;
    //套餐标题
    public String title;
    //套餐主图片
    public String mainPhoto;
    //套餐服务流程
    public String fwlc;
    //套餐服务功能说明
    public String gntx;
    //套餐价格
    public String mealPrice;
    //套餐服务类型
    public String typeNum;
    public int mealType;
    //套餐时长(分钟)
    public int mealLog;
    //套餐已售
    public int sold;
    //创建时间
    public String createTime;
    //是否推荐
    public int isRecommend;
    public String jjzz;
    public String yyxz;

    public String mealName;

    @Override
    public String displayImageUrl() {
        return FileUtil.getQiniuImageUrl(mainPhoto);
    }

    @Override
    public String displayName() {
        return title;
    }

    @Override
    public String displayType() {
        // Resolves typeNum through the CacheHelper singleton on every call, so the name reflects
        // whatever that cache holds at that moment.
        return CacheHelper.getInstance().getTypeName(typeNum);
    }

    @Override
    public String displaySoldNumber() {
        return "已售:" + sold;
    }

    @Override
    public Spannable displaySoldPrice() {
        SpannableStringBuilder ssb = new SpannableStringBuilder("¥ ");
        // The "¥ " prefix is drawn at 0.7 relative size. Because the span is INCLUSIVE_EXCLUSIVE
        // over 0 to 2, text appended after it is not shrunk.
        ssb.setSpan(new RelativeSizeSpan(0.7f), 0, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.append(mealPrice == null ? "" : mealPrice);
        // The last two characters are shrunk too: mealPrice "128.00" gives "¥ 128.00" with "00"
        // drawn smaller. With a null or empty price the range is 0 to 2 and shrinks the prefix
        // again, and a one-character price "5" shrinks " 5".
        ssb.setSpan(new RelativeSizeSpan(0.7f), ssb.length() - 2, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    @Override
    public String displaySoldDuration() {
        // mealLog is shown as minutes: 90 gives "90分钟".
        return mealLog + "分钟";
    }


}
