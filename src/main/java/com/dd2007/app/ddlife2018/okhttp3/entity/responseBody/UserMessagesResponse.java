/*
 * Wraps a success flag, a message and a plain list of DataBeans. Each DataBean has an ID, a title,
 * content, a creation time kept as text and an int read state.
 */
package com.dd2007.app.ddlife2018.okhttp3.entity.responseBody;

import com.dd2007.app.ddlife2018.base.BaseEntity;

import java.util.List;

/**
 * The user's latest messages.
 */
public class UserMessagesResponse extends BaseEntity {
    private boolean success;
    private String msg;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Has getters only and is not Serializable, unlike the records of UserMessagesDDYResponse.
     */
    public static class DataBean {
        private String id;
        private String title;
        private String content;
        private String createTime;
        /**
         * An int that defaults to 0, so a message without this field reads as unread.
         */
        private int readState;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        /** 0 unread, 1 read. */
        public int getReadState() {
            return readState;
        }
    }
}
