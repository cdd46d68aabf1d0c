/*
 * Person listing contract: photo address, grade, name and flow-layout labels, plus certification
 * status from Icollaboration.
 */
package com.mimedex.rylibrary.model.uimodel;

import com.mimedex.rylibrary.view.widget.flowlayout.LabelItem;

import java.util.List;

public interface IPeople extends Icollaboration {
    //展示用户图片的详情地址
    String displayImageUrl();
    //用户等级
    String displayGrade();
    //用户姓名
    String displayName();

    //第一展示用户的标签
    List<LabelItem> getLables();

}
