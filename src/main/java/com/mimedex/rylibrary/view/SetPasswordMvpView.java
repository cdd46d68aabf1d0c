package com.mimedex.rylibrary.view;

/**
 * 类名 SetPasswordMvpView<br/>
 * 类路径 <br/>
 * 描述 <br/>
 */
public interface SetPasswordMvpView extends TipCommonMvpView {

    /**
     * Same signature as UpdatePasswordMvpView, but the two interfaces are not related by type.
     */
    void alterPasswordSuccess();

}
