/*
 * Lists the message centre's channels under a success flag and a message. Each channel has an id,
 * a name, an unread count and its latest message, which reuses the type
 * UserMessagesDDYHomeResponse.DataDTO. Readers must check lastMsg for null before using it.
 */
package com.dd2007.app.ddlife2018.okhttp3.entity.bean;

import com.dd2007.app.ddlife2018.base.BaseEntity;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.UserMessagesDDYHomeResponse;

import java.io.Serializable;
import java.util.List;

/**
 * The message centre's channels with their unread counts.
 */
public class ConversationListHomeBean extends BaseEntity {
    private boolean success;
    private String msg;
    private List<DataDTO> data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * Serializable, so a channel can travel as an extra; that works only if the lastMsg type is
     * serializable as well.
     */
    public static class DataDTO implements Serializable {
        private String systemId;
        private String systemName;
        /**
         * An int field, so it stays 0 when it is never set.
         */
        private int noReadNum;
        /** The channel's latest message, null when it has none. */
        private UserMessagesDDYHomeResponse.DataDTO lastMsg;

        public String getSystemId() {
            return systemId;
        }

        public String getSystemName() {
            return systemName;
        }

        public int getNoReadNum() {
            return noReadNum;
        }

        public UserMessagesDDYHomeResponse.DataDTO getLastMsg() {
            return lastMsg;
        }
    }
}
