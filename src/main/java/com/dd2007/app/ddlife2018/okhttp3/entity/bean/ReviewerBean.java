package com.dd2007.app.ddlife2018.okhttp3.entity.bean;

import com.dd2007.app.ddlife2018.base.BaseEntity;

/**
 * The answer to adding a member or tenant: whether it was taken and the person it made.
 */
public class ReviewerBean extends BaseEntity {
    private boolean success;
    private String msg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends BaseEntity {
        private String personId;
        private String personType;
        /** 0 approved, 2 awaiting the owner's or property's approval. */
        private int auditState;

        public String getPersonId() {
            return personId;
        }

        public String getPersonType() {
            return personType;
        }

        public int getAuditState() {
            return auditState;
        }
    }
}
