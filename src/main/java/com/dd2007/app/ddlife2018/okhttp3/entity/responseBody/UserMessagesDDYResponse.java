/*
 * One page of messages: a success flag, a message and a DataDTO whose records reuse
 * UserMessagesDDYHomeResponse.DataDTO. Each record therefore already carries the item type that a
 * multi-type list needs.
 */
package com.dd2007.app.ddlife2018.okhttp3.entity.responseBody;

import com.dd2007.app.ddlife2018.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a user's messages (dindo-msg record/pagingData).
 */
public class UserMessagesDDYResponse extends BaseEntity {
    private boolean success;
    private String msg;
    private DataDTO data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO implements Serializable {
        private List<UserMessagesDDYHomeResponse.DataDTO> records;
        /**
         * Reads 0 when the answer leaves it out.
         */
        private int pages;

        public List<UserMessagesDDYHomeResponse.DataDTO> getRecords() {
            return records;
        }

        /** The number of pages. */
        public int getPages() {
            return pages;
        }
    }
}
