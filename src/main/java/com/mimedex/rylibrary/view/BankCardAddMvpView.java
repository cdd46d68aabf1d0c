package com.mimedex.rylibrary.view;

/**
 * 类名 BankCardAddMvpView<br/>
 * 类路径 <br/>
 * 描述 <br/>
 */
public interface BankCardAddMvpView extends GetVerifyCodeMvpView,UpdatePersonInfoMvpView {
    /**
     * Implementers also take the verify-code and profile-update callbacks from both parent
     * interfaces.
     */
    void addBankBindSuccess();
}
