package com.mimedex.rylibrary.base.refreshlist;

/**
 * 支持RecycleView,以及listview刷新的数据获取定义器
 */
public interface IRefreshViewDataFetcher<T> {

    /**
     * 网络请求数据获取相关数据
     *
     * @param currentPage
     */
    T fetchData(int currentPage);

}
