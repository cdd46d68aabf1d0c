package com.mimedex.rylibrary.base.refreshlist;

import com.mimedex.rylibrary.base.ResultBase;

import java.util.List;

/**
 * Refresh results replace the shown list and load-more results are appended to it; the list's tag
 * arrives as a String.
 */
public interface IDataResultDelegate<T> {

    /**
     * 加载完成数据请求之后回调该接口
     *
     * @param dataList
     * @param tag
     */
    void onRefreshResult(List<T> dataList, String tag);

    /**
     * 加载更多请求
     *
     * @param dataList
     * @param tag
     */
    void onLoadMoreResult(List<T> dataList, String tag);

    /**
     * 一般这个接口用于仅仅是想返回原始结果时调用
     */
    void onResult(ResultBase resultBase);
}
