package com.mimedex.rylibrary.model;

import java.math.BigDecimal;

/**
 * A recharge package: the amount paid, the bonus given (presentPrice) and its score.
 */
public class RechargeListInfo {
    private BigDecimal amount;
    private String presentPrice;
    private int score;

    public BigDecimal getAmount() {
        return amount;
    }

    public String getPresentPrice() {
        return presentPrice;
    }

    public int getScore() {
        return score;
    }
}
