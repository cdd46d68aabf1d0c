package com.mimedex.rylibrary.view;

import com.mimedex.rylibrary.model.User;

/**
 * 类名 EditProfileMvpView<br/>
 * 类路径 <br/>
 * 描述 <br/>
 */
public interface EditProfileMvpView extends TipCommonMvpView{

    void updateUserInfoSuccess(User user);

    /**
     * Receives only the new phone string, not a full User like updateUserInfoSuccess.
     */
    void updateUserPhoneSuccess(String phone);
}
