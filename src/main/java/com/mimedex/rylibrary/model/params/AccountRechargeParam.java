package com.mimedex.rylibrary.model.params;

/**
 * Recharge order: the amount and, for a listed package, its score.
 */
public class AccountRechargeParam {
    private String amount;
    private String score;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
