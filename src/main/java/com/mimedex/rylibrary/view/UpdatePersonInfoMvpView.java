package com.mimedex.rylibrary.view;

import com.mimedex.rylibrary.model.User;

/**
 * 类名 UpdatePersonInfoMvpView<br/>
 * 类路径 <br/>
 * 描述 <br/>
 */
public interface UpdatePersonInfoMvpView extends TipCommonMvpView{

    /**
     * Also inherited by BankCardAddMvpView, so its implementers must provide it.
     */
    void updateSuccess(User user);
}
