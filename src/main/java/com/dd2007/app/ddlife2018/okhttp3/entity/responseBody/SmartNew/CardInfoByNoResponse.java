/*
 * Wraps a state flag and a DataBean whose one field, chargeBalance, is a string. The balance must
 * be parsed before any arithmetic is done on it.
 */
package com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.ddlife2018.base.BaseEntity;

/**
 * A one-card's balance.
 */
public class CardInfoByNoResponse extends BaseEntity {
    private boolean state;
    private DataBean data;

    public boolean isState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String chargeBalance;

        public String getChargeBalance() {
            return chargeBalance;
        }
    }
}
