package com.mimedex.rylibrary.model.params;

/**
 * Member card order: the card fee chosen and the buyer.
 */
public class AddMemberParam {
    private String cardFeeNum;
    private String userNum;

    public void setCardFeeNum(String cardFeeNum) {
        this.cardFeeNum = cardFeeNum;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }
}
