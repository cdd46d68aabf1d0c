package com.mimedex.rylibrary.view;

import com.mimedex.rylibrary.model.TokenInfo;

public interface VideoMvpView extends TipCommonMvpView{

    /**
     * Carries the token both inside TokenInfo and as a separate string, plus the file's uri, name
     * and time.
     */
    void qiNiuUpToken(TokenInfo tokenInfo, String token, String uri, String fileName, long time);

    /**
     * Takes no arguments, unlike VideoListMvpView.refreshList.
     */
    void refreshList();

}
