package com.mimedex.rylibrary.view;

import com.mimedex.rylibrary.model.VideoInfo;

import java.util.List;

/**
 * 类名 VideoListMvpView<br/>
 * 类路径 <br/>
 * 描述 <br/>
 */

public interface VideoListMvpView extends TipCommonMvpView {

    /**
     * Receives a list of VideoInfo; whether it replaces or appends is left to the implementer.
     */
    void refreshList(List<VideoInfo> list);

}
