/*
 * Container layout that drives a paged pull-to-refresh list. It hosts a BGARefreshLayout with id
 * refresh_layout and an optional RYEmptyView with id emptyview, and it acts as the refresh
 * layout's delegate and the RefreshListPresenter's view. Pulling down reloads page 1, and pulling
 * up requests the next page while pages remain. The data source turns a page number into an
 * Observable that the presenter runs with a load-type code. The presenter's callbacks update
 * totalPage, forward results to the IDataResultDelegate, switch the empty view and end the
 * matching animation.
 */
package com.mimedex.rylibrary.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.mimedex.rylibrary.R;
import com.mimedex.rylibrary.base.ComBaseActivity;
import com.mimedex.rylibrary.base.PageInfoBase;
import com.mimedex.rylibrary.base.ResultBase;
import com.mimedex.rylibrary.base.refreshlist.IDataResultDelegate;
import com.mimedex.rylibrary.base.refreshlist.IRefreshListDelegate;
import com.mimedex.rylibrary.base.refreshlist.IRefreshListEmptyView;
import com.mimedex.rylibrary.base.refreshlist.IRefreshViewDataFetcher;
import com.mimedex.rylibrary.presenter.RefreshListPresenter;
import com.mimedex.rylibrary.util.NoDoubleClicksListener;
import com.mimedex.rylibrary.view.RefreshListMvpView;
import com.zhy.autolayout.AutoRelativeLayout;

import javax.inject.Inject;

import rx.Observable;

public class RefreshListDelegateView extends AutoRelativeLayout implements BGARefreshLayout.BGARefreshLayoutDelegate,
   RefreshListMvpView,IRefreshListDelegate
{
    /**
     * Injected in initRefreshLayout from the host activity's component; it is null before
     * onFinishInflate.
     */
    @Inject
    RefreshListPresenter innerPresenter;
    private RYEmptyView emptyView;
    private IRefreshListEmptyView refreshListEmptyView;
    /**
     * Page counters start at 1; totalPage is replaced by each page result and bounds load-more.
     */
    private int currentPage = 1;
    private int totalPage = 1;
    private boolean loadMoreEnable = true;
    private boolean refreshEnable = true;
    /**
     * Code of the last request, passed to the presenter and matched again in onLoadResponse to end
     * the right animation.
     */
    private int loadType;
    private boolean isBindEmptyView = true;
    private IDataResultDelegate dataResultDelegate;
    private IRefreshViewDataFetcher<Observable> dataFetcher;
    private BGARefreshLayout refreshLayout;

    public RefreshListDelegateView(Context context) {
        super(context);
    }

    public RefreshListDelegateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaches the presenter from this view; the null check covers a view removed before
        // injection ran.
        if(innerPresenter!=null){
            innerPresenter.detachView();
        }
    }


    /**
     * Injection must come before attachView, since innerPresenter is null until then. The context
     * is cast to ComBaseActivity, so the view must be inflated in one. A missing refresh_layout
     * throws, while a missing emptyview only leaves empty-state handling off until setEmptyView is
     * called.
     */
    private void initRefreshLayout(Context context) {
        ((ComBaseActivity)context).getComActivityComponent().inject(this);
        innerPresenter.attachView(this);
        refreshLayout = findViewById(R.id.refresh_layout);
        emptyView = findViewById(R.id.emptyview);
        refreshListEmptyView = emptyView;
        if (refreshLayout == null)
            throw new IllegalStateException("layout must contain refreshlayout with id : refresh_layout");

        if (emptyView != null) {
            emptyView.bind(refreshLayout);
            emptyView.setOnReloadListener(new NoDoubleClicksListener() {
                @Override
                public void noDoubleClick(View v) {
                    refreshWithLoading();
                }
            });
        }
        refreshLayout.setDelegate(this);
        // The holder reads loadMoreEnable now, so a later setLoadMoreEnable changes only the check
        // in onBGARefreshLayoutBeginLoadingMore, not this holder.
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(context, loadMoreEnable));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initRefreshLayout(getContext());
    }




    private LayoutParams getLayoutParmas() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        onStartRefresh();
    }

    private void onStartRefresh() {
        // A refresh always restarts from page 1, even when no data source is set and nothing is
        // requested.
        currentPage = 1;
        if(dataFetcher!=null){
            // load type code for a refresh
            loadType=654654;
            innerPresenter.startLoadData(dataFetcher.fetchData(currentPage),loadType);
        }
    }


    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        boolean canPreform = false;
        if (dataFetcher != null) {
            // Incremented only when the next page is requested: with totalPage 3 and currentPage 3,
            // a pull loads nothing and currentPage stays 3.
            if(currentPage+1<=totalPage&& loadMoreEnable){
                // Example: with totalPage 3 and currentPage 2, 3 <= 3 holds, so currentPage
                // becomes 3 and page 3 is fetched.
                currentPage+=1;
                // load type code for loading more
                loadType=685463541;
                innerPresenter.startLoadData(dataFetcher.fetchData(currentPage),loadType);
                canPreform=true;
            }else{
                // With nothing more to load or load-more disabled, the indicator is closed here
                // and false is returned, as it is when no data source is set.
                refreshLayout.endLoadingMore();
            }
        }
        return canPreform;
    }

    @Override
    public void onPageResult(ResultBase resultBase, PageInfoBase result) {
        // Every page result resets totalPage, which caps the next load-more.
        totalPage = result.totalPage;
        if (dataResultDelegate != null) {
            dataResultDelegate.onResult(resultBase);
        }
    }

    @Override
    public void onRefreshResult(PageInfoBase result, String tag) {
        if (dataResultDelegate != null) {
            dataResultDelegate.onRefreshResult(result.result, tag);
        }
    }

    @Override
    public void onLoadMoreResult(PageInfoBase result, String tag) {
        if (dataResultDelegate != null) {
            dataResultDelegate.onLoadMoreResult(result.result, tag);
        }
    }

    @Override
    public void showEmpty(String tag) {
            // Without an empty view from the layout or from setEmptyView nothing is shown; the tag
            // is ignored and the text is fixed.
            if (refreshListEmptyView != null) refreshListEmptyView.showEmpty("当前没有相关记录");
    }

    /**
     * Shows the presenter's failure message in the empty view; the tag is not used.
     */
    @Override
    public void showLoadFair(String msg, String tag) {
        if (refreshListEmptyView != null) refreshListEmptyView.shoLoadFail(msg);
    }

    @Override
    public void onLoadResponse(String tag, int loadType) {
        // Ends the empty view's loading state first, then closes whichever animation matches
        // loadType; any other code closes neither.
        if (refreshListEmptyView != null) refreshListEmptyView.loadFinish();
        switch (loadType){
            case  654654:
                refreshLayout.endRefreshing();
                break;
            case 685463541:
                refreshLayout.endLoadingMore();
                break;
        }
    }

    @Override
    public void onLoadMoreNoPageResult(ResultBase resultBase, String tag) {

    }

    @Override
    public void onRefreshNoPageResult(ResultBase resultBase, String tag) {

    }

    @Override
    public int getCurrentPage() {
        return currentPage;
    }


    /**
     * These setters let callers change paging state directly; a currentPage at or above totalPage
     * stops further load-more.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }


    public int getTotalPage() {
        return totalPage;
    }


    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Stores the page fetcher; refresh and load-more request nothing until one is set.
     */
    @Override
    public IRefreshListDelegate setDataSource(IRefreshViewDataFetcher dataFetcher) {
        this.dataFetcher = dataFetcher;
        return this;
    }

    @Override
    public IRefreshListDelegate setRefreshResultCallback(RefreshListMvpView refreshListMvpView) {

        return this;
    }

    /**
     * Replaces the empty view found in the layout and binds it to the refresh layout, so the new
     * view hides and shows that layout.
     */
    @Override
    public IRefreshListDelegate setEmptyView(IRefreshListEmptyView emptyView) {
        // showEmpty, showLoadFair and onLoadResponse skip it while it is null.
        refreshListEmptyView=emptyView;
        if(refreshListEmptyView!=null){
            refreshListEmptyView.bind(refreshLayout);
        }
        return this;
    }

    @Override
    public IRefreshListDelegate setDataResultDelegate(IDataResultDelegate dataResultDelegate) {
        this.dataResultDelegate=dataResultDelegate;
        return this;
    }

    @Override
    public IRefreshListDelegate setPullRefreshEnable(boolean enable) {
        refreshEnable = enable;
        refreshLayout.setPullDownRefreshEnable(refreshEnable);
        return this;
    }

    @Override
    public IRefreshListDelegate setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
        return this;
    }

    /**
     * The flag also gates refreshWithLoading; the bind or unbind step is skipped when no empty
     * view is set.
     */
    @Override
    public IRefreshListDelegate setEmptyViewEnable(boolean enable) {
        isBindEmptyView=enable;
        if (refreshListEmptyView == null) return this;
        if(enable){
            refreshListEmptyView.bind(refreshLayout);
        } else{
            refreshListEmptyView.unbind();
        }
        return this;
    }













    @Override
    public IRefreshListDelegate startRefresh() {
        refreshLayout.beginRefreshing();
        return this;
    }

    /**
     * Shows the empty view's loading state and reloads page 1, but only when the empty view is
     * enabled and present; otherwise nothing is loaded.
     */
    @Override
    public IRefreshListDelegate refreshWithLoading() {
        if(isBindEmptyView&& refreshListEmptyView!=null){
            refreshListEmptyView.showLoading("");
            onStartRefresh();
        }
        return this;
    }
}
