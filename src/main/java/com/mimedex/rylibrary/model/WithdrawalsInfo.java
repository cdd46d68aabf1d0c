/*
 * Plain record of a withdrawal application with public fields and no logic. Amounts are
 * BigDecimal, so decimal values keep exact precision, unlike double.
 */
package com.mimedex.rylibrary.model;

import java.math.BigDecimal;

public class WithdrawalsInfo {

    public String createTime;
    public String handleNum;
    public BigDecimal rateMoney;
    public int cardType;
    public String cardholderName;
    public BigDecimal money;
    public String useApplicationNum;
    public int status;
    public String accountNumber;
    public String handleTime;
    public String handleReason;
    public String userNum;
}
