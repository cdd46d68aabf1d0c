package com.mimedex.rylibrary.view;

import com.mimedex.rylibrary.model.HomeInfo;

/**
 * 类名 HomeMvpView<br/>
 * 类路径 <br/>
 * 描述 <br/>
 */
public interface HomeMvpView extends  TipCommonMvpView{

    void obtainHomeDatasSuccess(HomeInfo homeInfo);

    /**
     * Separate from obtainHomeDatasSuccess, which carries the data; this one carries none.
     */
    void refreshFinish();
}
