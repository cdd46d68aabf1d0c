package com.mimedex.rylibrary.model.params;

/**
 * Bank card binding: the bank's code (bankName), card number, holder's name and the user's number (commonNum).
 */
public class BindBankParams {
    private String bankName;
    private String cardNo;
    private String userName;
    private String commonNum;

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setCommonNum(String commonNum) {
        this.commonNum = commonNum;
    }
}
