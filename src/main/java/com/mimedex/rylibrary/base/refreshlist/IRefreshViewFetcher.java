package com.mimedex.rylibrary.base.refreshlist;

import android.view.View;

/**
 * 刷新相关View的定义抽象
 */
public interface IRefreshViewFetcher {

    /**
     * 包含内容的view
     * 也就是刷新的时候主要显示点的RecycleView、或者是ListView等等
     */
    View getContentView();


    /**
     * 加载中、无数据、加载错误等类型界面
     */
    View getRefreshView();

}
