package com.mimedex.rylibrary.view;

/**
 * 类名 UpdatePasswordMvpView<br/>
 * 类路径 <br/>
 * 描述 <br/>
 */
public interface UpdatePasswordMvpView extends TipCommonMvpView {

    /**
     * Identical in shape to SetPasswordMvpView's method, yet a separate type.
     */
    void alterPasswordSuccess();

}
