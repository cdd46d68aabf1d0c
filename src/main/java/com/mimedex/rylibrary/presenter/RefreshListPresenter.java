/*
 * Runs a paged request supplied by the caller and routes its outcome to a RefreshListMvpView,
 * labelling every callback with the tag set through setTag. Every response path first calls
 * onLoadResponse. On success the page then goes to onPageResult, followed by the empty view or the
 * refresh or load-more callback chosen by loadType. A transport failure shows the failure view.
 * setTag should be called before startLoadData.
 */
package com.mimedex.rylibrary.presenter;

import com.mimedex.rylibrary.api.ApiFailAction;
import com.mimedex.rylibrary.api.ApiService;
import com.mimedex.rylibrary.api.ApiSuccessAction;
import com.mimedex.rylibrary.base.PageInfoBase;
import com.mimedex.rylibrary.base.ResultBase;
import com.mimedex.rylibrary.base.RxPresenter;
import com.mimedex.rylibrary.util.RxUtil;
import com.mimedex.rylibrary.view.RefreshListMvpView;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class RefreshListPresenter extends RxPresenter<RefreshListMvpView> {

    /**
     * The tag is read when each callback runs, not when the request starts, so changing it while a
     * request is in flight relabels that request's result.
     */
    String tag="";
    @Inject
    public RefreshListPresenter(ApiService apiService) {
        super(apiService);
    }

    /**
     * A null observable starts nothing and produces no view callback. The observable is raw, so
     * its items are treated as ResultBase<PageInfoBase> without a compile-time check.
     */
    public void startLoadData(Observable observable,final int loadType){
        if (observable!=null){//准备加载数据
            Subscription subscription=observable.
                    compose(RxUtil.<ResultBase<PageInfoBase>>normalSchedulers())
                    .subscribe(new ApiSuccessAction<ResultBase<PageInfoBase>>() {
                        @Override
                        public void onSuccess(ResultBase<PageInfoBase> result) {
                            checkNone().onLoadResponse(tag,loadType);
                            // Every page reports its totals, an empty one too (a count of 0);
                            // an empty page list then shows the empty view and skips both result
                            // callbacks.
                            checkNone().onPageResult(result,result.obj);
                            if (result.obj.result.isEmpty()){
                                checkNone().showEmpty(tag);
                            }else {
                                // A non-empty page goes to onRefreshResult for 654654 and to
                                // onLoadMoreResult for 685463541. Any other loadType still gets
                                // onLoadResponse and onPageResult but no result callback.
                                if (loadType== 654654){//刷新完毕
                                checkNone().onRefreshResult(result.obj,tag);
                                }else if (loadType==685463541){//加载跟多
                                    checkNone().onLoadMoreResult(result.obj,tag);
                                }
                            }
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            // A server error only ends the loading state; unlike onFail, it does
                            // not call showLoadFair.
                            super.onError(errorCode, errorMsg);
                            checkNone().onLoadResponse(tag,loadType);
                        }
                    }, new ApiFailAction() {
                        @Override
                        public void onFail(String msg) {
                            checkNone().onLoadResponse(tag,loadType);//失败当作成功 就等于成功请求
                            checkNone().showLoadFair(msg,tag);
                        }
                    });
            addSubscrebe(subscription);
        }
    }

    /**
     * 必须指定 布局里面的 refid
     */
    public void setTag(String tag) {
        this.tag = tag;
    }
}
