/*
 * Holds one SMS or notice record and exposes only its title and creation time through
 * INotification; no method here reads the other fields.
 */
package com.mimedex.rylibrary.model;

import com.mimedex.rylibrary.model.uimodel.INotification;

/**
 * Description: 短信信息 实体类
 */
public class SmsInfo implements INotification {

    public int smsInfoId;
    public String smsInfoNum;
    public String smsType;
    public int status;//短信处理标志
    public int userType;//用户类型
    public String flag1;
    public String flag2;
    public String flag3;
    public String title;
    public String content;
    public String createTime;
    public String userNum;//接收人编号
    public String sendUserNum;//发送人编号
    public String shopNum;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getCreateTime() {
        return createTime;
    }
}
