/*
 * Wraps a charging-operator account answer in BaseResult; DataBean holds the account id, the
 * account name and a service phone. DataBean declares a no-argument constructor next to the full
 * one, so it can still be created empty and filled by a parser. It has no setters, so values come
 * only from parsing or the full constructor, and it is Serializable for passing between screens.
 */
package com.dd2007.app.ddlife2018.okhttp3.entity.responseBody;

import com.dd2007.app.ddlife2018.base.BaseResult;

import java.io.Serializable;

/**
 * The user's account at a charging operator.
 */
public class ChairClubCardBean extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String userAccount;
        private String serviceMobile;

        public DataBean() {
        }

        public DataBean(String id, String userAccount, String serviceMobile) {
            this.id = id;
            this.userAccount = userAccount;
            this.serviceMobile = serviceMobile;
        }

        public String getId() {
            return id;
        }

        public String getUserAccount() {
            return userAccount;
        }

        public String getServiceMobile() {
            return serviceMobile;
        }
    }
}
