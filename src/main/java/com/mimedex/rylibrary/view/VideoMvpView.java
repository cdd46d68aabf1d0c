package com.mimedex.rylibrary.view;

import com.mimedex.rylibrary.model.TokenInfo;

public interface VideoMvpView extends TipCommonMvpView{

    /**
     * Carries the upload token (TokenInfo) and the cover path, video path, name and duration that
     * were passed to VideoPresenter.getQiniuToken.
     */
    void qiNiuUpToken(TokenInfo tokenInfo, String coverPath, String filePath, String videoName, long videoDuring);

    /**
     * Takes no arguments, unlike VideoListMvpView.refreshList.
     */
    void refreshList();

}
