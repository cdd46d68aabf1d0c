package com.mimedex.rylibrary.view;

/**
 * 类名 LoginMvpView<br/>
 * 类路径 <br/>
 * 描述 <br/>
 */
public interface LoginMvpView extends TipCommonMvpView {

    void loginSuccess();

    void loginFail();

    /**
     * A third outcome distinct from loginFail; implementers must handle both.
     */
    void loginFailToBind();
}
