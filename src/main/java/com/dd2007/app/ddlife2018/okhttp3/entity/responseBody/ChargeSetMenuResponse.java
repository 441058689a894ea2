package com.dd2007.app.ddlife2018.okhttp3.entity.responseBody;

import com.dd2007.app.ddlife2018.base.BaseEntity;

import java.util.List;

/**
 * The recharge packages of a charging card.
 */
public class ChargeSetMenuResponse extends BaseEntity {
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

    /** A package: the money paid and the amount credited to the card. */
    public static class DataBean {
        private String id;
        private double packageMoney;
        private String number;

        public String getId() {
            return id;
        }

        public double getPackageMoney() {
            return packageMoney;
        }

        public String getNumber() {
            return number;
        }
    }
}
