package com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartNew;

/**
 * A charging card: its balance.
 */
public class RechargeCardInfoBean {
    private String accmoney;

    public String getAccmoney() {
        return accmoney;
    }
}
