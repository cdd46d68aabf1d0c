package com.mimedex.rylibrary.base.refreshlist;

import android.view.View;

/**
 * 展示空布局显示元素结构
 */
public interface IRefreshListEmptyView {

    /**
     * 对添加的指定view进行布局相关的动作，
     * 例如几个相关元素的赋
     */
    void bind(View view);


    /**
     * 显示加载中的提示(开始数据请求)
     */
    void showLoading(String emptyTips);


    /**
     * 显示数据空的显示(数据为空)
     */
    void showEmpty(String tips);


    /**
     * 显示加载失败的提示(数据返回错误或者请求发生错误)
     */
    void shoLoadFail(String tips);

    /**
     * 数据加载完成(不论成功还是错误)
     * 或者loadmore的时候点击按钮表明这个记载的动作开始
     */
    void loadFinish();


    /**
     * 销毁一些相关的操作对象
     */
    void unbind();
}
