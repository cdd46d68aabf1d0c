/*
 * Callbacks a view implements to receive the card fee list and the order created when adding a
 * membership.
 */
package com.mimedex.rylibrary.view;

import com.mimedex.rylibrary.model.CardFeeInfo;
import com.mimedex.rylibrary.model.OrderInfo;

import java.util.List;

/**
 * 类名 VIPListMvpView<br/>
 * 类路径 <br/>
 * 描述 <br/>
 */
public interface VIPListMvpView extends  TipCommonMvpView{

    void cardFeeListSuccess(List<CardFeeInfo> list);

    void addMemberSuccess(OrderInfo orderInfo);
}
