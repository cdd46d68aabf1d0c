/*
 * Declares the controller contract for a pull-to-refresh list. A data source fetches a page by
 * number, results go to a result delegate, and an empty view shows the loading, empty and failure
 * states.
 */
package com.mimedex.rylibrary.base.refreshlist;

import com.mimedex.rylibrary.view.RefreshListMvpView;

/**
 * Every setter and both refresh methods return the delegate, so configuration calls can be
 * chained; getCurrentPage is the only method that returns a value.
 */
public interface IRefreshListDelegate {

    /**
     * 开启数据请求
     */
    IRefreshListDelegate startRefresh();


    /**
     * list 刷新使能
     */
    IRefreshListDelegate setPullRefreshEnable(boolean enable);

    /**
     * 加载更多使能
     */
    IRefreshListDelegate setLoadMoreEnable(boolean enable);

    /**
     * 使能空布局中的按钮
     *
     * @param enable
     */
    IRefreshListDelegate setEmptyViewEnable(boolean enable);

    /**
     * 设置数据源(数据请求的时候调用)
     */
    IRefreshListDelegate setDataSource(IRefreshViewDataFetcher dataSource);


    /**
     * 数据请求结果的时候回调的接口
     *
     * @param dataResultDelegate
     */
    IRefreshListDelegate setDataResultDelegate(IDataResultDelegate dataResultDelegate);

    /**
     * 设置空布局试图，用于显示数据请求加载中的元素
     *
     * @param refreshListEmptyView
     */
    IRefreshListDelegate setEmptyView(IRefreshListEmptyView refreshListEmptyView);


    /**
     * 刷新，
     * 这个方法是用于手动点击加载重新还是显示loading加载界面重新刷新
     */
    IRefreshListDelegate refreshWithLoading();

    /**
     * 刷新成功、失败回调
     *
     * @param refreshResultCallback
     */
    IRefreshListDelegate setRefreshResultCallback(RefreshListMvpView refreshResultCallback);


    /**
     * 获取当前刷新的页
     */
    int getCurrentPage();

}
