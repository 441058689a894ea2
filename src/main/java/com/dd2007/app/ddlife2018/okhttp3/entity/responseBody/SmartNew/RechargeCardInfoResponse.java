/*
 * Pairs a state flag with a RechargeCardInfoBean whose only field is the balance, accmoney. data
 * stays null until filled.
 */
package com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.ddlife2018.base.BaseEntity;

/**
 * A charging card's details.
 */
public class RechargeCardInfoResponse extends BaseEntity {
    private boolean state;
    private RechargeCardInfoBean data;

    public boolean isState() {
        return state;
    }

    public RechargeCardInfoBean getData() {
        return data;
    }
}
