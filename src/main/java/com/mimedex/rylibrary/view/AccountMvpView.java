/*
 * Callbacks a view implements to receive a recharge list, a created recharge order and bank
 * binding details, on top of TipCommonMvpView's loading and toast hooks.
 */
package com.mimedex.rylibrary.view;

import com.mimedex.rylibrary.model.AccountRechargeInfo;
import com.mimedex.rylibrary.model.BankBindInfo;
import com.mimedex.rylibrary.model.RechargeListInfo;

import java.util.List;

/**
 * 类名 AccountMvpView<br/>
 * 类路径 <br/>
 * 描述 <br/>
 */
public interface AccountMvpView extends TipCommonMvpView{


    void rechargeListSuccess(List<RechargeListInfo> list);

    void addAccountSuccess(AccountRechargeInfo orderInfo);

    void getBankBindSuccess(BankBindInfo bankBindInfo);
}
