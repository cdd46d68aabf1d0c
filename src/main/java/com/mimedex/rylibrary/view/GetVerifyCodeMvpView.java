package com.mimedex.rylibrary.view;

/**
 * 类名 GetVerifyCodeMvpView<br/>
 * 类路径 <br/>
 * 描述 <br/>
 */
public interface GetVerifyCodeMvpView extends TipCommonMvpView{

    /**
     * Inherited by BankCardAddMvpView, so changing it changes that contract too.
     */
    void onSuccess(String result);
}
