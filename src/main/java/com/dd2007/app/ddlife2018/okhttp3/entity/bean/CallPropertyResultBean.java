package com.dd2007.app.ddlife2018.okhttp3.entity.bean;

import com.dd2007.app.ddlife2018.base.BaseEntity;

/**
 * The property's phone numbers: the property office and the house steward.
 */
public class CallPropertyResultBean extends BaseEntity {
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

    public static class DataBean {
        private String pMobile;
        private String hMobile;

        /** The property office's phone. */
        public String getpMobile() {
            return pMobile;
        }

        /** The house steward's phone. */
        public String gethMobile() {
            return hMobile;
        }
    }
}
