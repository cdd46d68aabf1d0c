/*
 * Membership card price record: plain fields with accessors, plus two display helpers keyed on
 * memberLevel. getImageRes maps the level to a card drawable, and getInfo builds a label from the
 * level name and the yearly fee. Both rely on User's level constants and its level-name lookup.
 */
package com.mimedex.rylibrary.model;

import com.mimedex.rylibrary.R;

/**
 * 会员卡消息
 */

public class CardFeeInfo {

    private long cardFeeId;
    private String cardFeeNum;
    private int memberLevel;
    /**
     * Kept as a String and inserted into getInfo's label as is, with no number formatting.
     */
    private String cardFee;
    private String userNum;
    private String createTime;
    private int cardType;

    public long getCardFeeId() {
        return cardFeeId;
    }

    public void setCardFeeId(long cardFeeId) {
        this.cardFeeId = cardFeeId;
    }

    public String getCardFeeNum() {
        return cardFeeNum;
    }

    public void setCardFeeNum(String cardFeeNum) {
        this.cardFeeNum = cardFeeNum;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    public String getCardFee() {
        return cardFee;
    }

    public void setCardFee(String cardFee) {
        this.cardFee = cardFee;
    }

    public String getUserNum() {
        return userNum;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public int getImageRes() {
        // This default also covers any level that matches none of the four constants.
        // MEMBERLEVEL_1 and MEMBERLEVEL_2 both resolve to vip_pt, so only MEMBERLEVEL_3 and
        // MEMBERLEVEL_4 get their own images.
        int res = R.drawable.vip_pt;
        switch (memberLevel) {
            case User.MEMBERLEVEL_1:
                res = R.drawable.vip_pt;
                break;
            case User.MEMBERLEVEL_2:
                res = R.drawable.vip_pt;
                break;
            case User.MEMBERLEVEL_3:
                res = R.drawable.vip_gj;
                break;
            case User.MEMBERLEVEL_4:
                res = R.drawable.vip_zz;
                break;
        }
        return res;
    }

    public String getInfo() {
        // Formats the name, the fee and a per-year suffix: with a level named X and cardFee "398"
        // the result is "X (398/年)". A null cardFee prints as "null".
        String levelName = User.getLevelName(memberLevel);
        return String.format("%s (%s/年)", levelName, cardFee);
    }
}
