package com.mimedex.rylibrary.view;

import com.mimedex.rylibrary.base.MvpView;

/**
 * 类名 TipCommonMvpView<br/>
 * 类路径 <br/>
 * 描述 <br/>
 */
public interface TipCommonMvpView extends MvpView {

    /**
     * Every view interface here builds on these three UI hooks, so every implementer must supply
     * them.
     */
    void showLoadingView(String loadMessage);
    void disMissLoadingView();
    void showToast(String message);
}
