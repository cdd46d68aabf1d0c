/*
 * Notification contract that supplies only a title and creation time text.
 */
package com.mimedex.rylibrary.model.uimodel;

/**
 * 消息类
 */
public interface INotification {
    String getTitle();

    String getCreateTime();

}
