/*
 * Declares the view callbacks for paged list loading; every method except onPageResult takes a
 * tag, onPageResult gets both a ResultBase and a PageInfoBase, and the NoPage variants get a
 * ResultBase alone.
 */
package com.mimedex.rylibrary.view;

import com.mimedex.rylibrary.base.MvpView;
import com.mimedex.rylibrary.base.PageInfoBase;
import com.mimedex.rylibrary.base.ResultBase;

/**
 * Callbacks of RefreshListPresenter: a paged request's result, tagged with the list's tag.
 */
public interface RefreshListMvpView extends MvpView {
    void onPageResult(ResultBase resultBase, PageInfoBase result);

    void onRefreshResult(PageInfoBase result, String tag);

    void onLoadMoreResult(PageInfoBase result, String tag);

    void showEmpty(String tag);

    void showLoadFair(String msg, String tag);

    void onLoadResponse(String tag, int loadType);

    void onLoadMoreNoPageResult(ResultBase resultBase, String tag);

    void onRefreshNoPageResult(ResultBase resultBase, String tag);
}
