/*
 * Merchant listing contract: photo, name, distance text and flow-layout labels, plus the
 * certification status inherited from Icollaboration.
 */
package com.mimedex.rylibrary.model.uimodel;

import com.mimedex.rylibrary.view.widget.flowlayout.LabelItem;

import java.util.List;

public interface IMerchant extends Icollaboration {
    //展示商户图片
    String displayMerchantImageUrl();

    //展示商户名
    String displayMerchantName();


    //展示商户距离当前的距离
    String displayMerchantDistance();

    //展示商户的标签
    List<LabelItem> displayMerchantLables();

}
