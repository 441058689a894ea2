package com.dd2007.app.ddlife2018.okhttp3.entity.bean;

import com.dd2007.app.ddlife2018.base.BaseResult;

/**
 * The price of a month card for the chosen months and parking spaces.
 */
public class CrashMoneyBean extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String totalPrice;

        public String getTotalPrice() {
            return totalPrice;
        }
    }
}
