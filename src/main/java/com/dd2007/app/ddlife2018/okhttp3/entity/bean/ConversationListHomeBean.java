package com.dd2007.app.ddlife2018.okhttp3.entity.bean;

import com.dd2007.app.ddlife2018.base.BaseEntity;

import java.io.Serializable;

/**
 * The message centre's channels with their unread counts.
 */
public class ConversationListHomeBean extends BaseEntity {

    public static class DataDTO implements Serializable {
    }
}
