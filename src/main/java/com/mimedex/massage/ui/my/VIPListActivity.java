/*
 * Lists the membership cards a user can buy and turns a tap into an order. onCreate binds views,
 * injects and attaches the presenter, then asks it for the current user's card fees. The presenter
 * answers through cardFeeListSuccess, which fills the adapter, and through addMemberSuccess, which
 * opens online payment for the returned order. A "refresh_user_info" string on the event bus
 * reloads the list, and onDestroy detaches the presenter and leaves the bus.
 */
package com.mimedex.massage.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimedex.massage.R;
import com.mimedex.massage.base.BaseActivity;
import com.mimedex.rylibrary.comui.pay.PayOnlineActivity;
import com.mimedex.rylibrary.model.CardFeeInfo;
import com.mimedex.rylibrary.model.OrderInfo;
import com.mimedex.rylibrary.presenter.VIPListPresenter;
import com.mimedex.rylibrary.view.VIPListMvpView;
import com.mimedex.rylibrary.view.widget.Topbar;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VIPListActivity extends BaseActivity implements VIPListMvpView, Topbar.onTopbarClickListener {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    Topbar topbar;
    @Inject
    VIPListPresenter mListPresenter;

    private VIPAdapter mAdapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, VIPListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viplist_activity);
        registerBus();
        ButterKnife.bind(this);
        // Must run before attachView, since mListPresenter stays null until injection fills it.
        getActivityComponent().inject(this);
        mListPresenter.attachView(this);
        initView();
    }

    private void initView() {
        topbar.setLeftImgBtnBg(R.drawable.nav_vip_arrow)
                .setTttleText("会员卡")
                .setBackBtnEnable(true)
                .setBackBtnClick()
                .setTopbarClickListener(this);
        // Starts empty, so no rows show until cardFeeListSuccess replaces the list.
        mAdapter = new VIPAdapter(mContext, R.layout.layout_vip_item, new ArrayList<>());
        list.setAdapter(mAdapter);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes the adapter's current list, so a tap picks the card shown
                // at that row and sends its fee number to the presenter.
                CardFeeInfo info = mAdapter.getDatas().get(position);
                mListPresenter.addMember(info.getCardFeeNum());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        showLoadingView("请稍等...");
        mListPresenter.cardFeeList(app.getCurrentUserNum());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mListPresenter.detachView();
        unRegisterBus();
    }

    @Override
    public void cardFeeListSuccess(List<CardFeeInfo> cardFeeInfos) {
        mAdapter.setDatasNotify(cardFeeInfos);
    }

    @Override
    public void addMemberSuccess(OrderInfo orderInfo) {
        PayOnlineActivity.start(mContext,orderInfo);
    }

    @Override
    public void onTopbarViewClick(View v) {
        if (v.getId()==R.id.img_btn_left) {
            finish();
        }
    }

    @Subscribe(threadMode= ThreadMode.MainThread)
    public void refreshUserInfo(String event) {
        // Only this exact string triggers a reload; it requests again with the current user number
        // but shows no loading view this time.
        if (event.equals("refresh_user_info")){
            mListPresenter.cardFeeList(app.getCurrentUserNum());
        }
    }
}
