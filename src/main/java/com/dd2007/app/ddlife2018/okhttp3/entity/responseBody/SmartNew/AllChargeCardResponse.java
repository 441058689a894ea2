/*
 * Wraps the answer's own state flag and message and a list of Serializable card entries. Each
 * entry is a card number with its balance kept as text.
 */
package com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.ddlife2018.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The other cards of a house a balance can be turned out to.
 */
public class AllChargeCardResponse extends BaseEntity {
    /**
     * False by default, so a missing flag looks the same as a false one.
     */
    private boolean state;
    private String msg;
    private List<DataBean> data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String cardNo;
        private String balance;

        public String getCardNo() {
            return cardNo;
        }

        public String getBalance() {
            return balance;
        }
    }
}
