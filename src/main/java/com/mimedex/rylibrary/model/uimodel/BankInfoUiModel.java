/*
 * View contract exposing a bank's name and card number.
 */
package com.mimedex.rylibrary.model.uimodel;

import com.mimedex.rylibrary.base.BaseViewModel;

public interface BankInfoUiModel extends BaseViewModel {
    //银行名称
    String getBankName();
    //银行卡号
    String getBankNum();
}
