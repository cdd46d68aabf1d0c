package com.mimedex.rylibrary.view;

import com.mimedex.rylibrary.model.WithdrawalsInfo;

/**
 * 类名 WithdrawsMvpView<br/>
 * 类路径 <br/>
 * 描述 <br/>
 */
public interface WithdrawsMvpView extends TipCommonMvpView{

    /**
     * Uses WithdrawalsInfo though the interface says Withdraws.
     */
    void withdrawsSuccess(WithdrawalsInfo withdrawalsInfo);
}
