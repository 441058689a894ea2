/*
 * Sends the charging account's three POST requests, each to its own UrlStore address, and hands
 * the reply straight to the given callback without reading it.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.smartRechargeNew.recharge_account;

import com.dd2007.app.ddlife2018.base.BaseModel;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.okhttp3.UrlStore;

/**
 * Requests of the charging account.
 */
public class ChargeAccountModel extends BaseModel implements ChargeAccountContract.Model {
    /**
     * The class name goes to BaseModel's constructor unchanged.
     */
    public ChargeAccountModel(String className) {
        super(className);
    }

    @Override
    public void getCardUserInfo(BasePresenter<ChargeAccountContract.View>.MyStringCallBack callBack) {
        initBaseOkHttpPOST().url(UrlStore.DDY.dindo_charge.get_user_card_info).build().execute(callBack);
    }

    @Override
    public void getChargingList(BasePresenter<ChargeAccountContract.View>.MyStringCallBack callBack) {
        initBaseOkHttpPOST().url(UrlStore.DDY.dindo_charge.charging_list).build().execute(callBack);
    }

    @Override
    public void refundMoney(String projectSn, BasePresenter<ChargeAccountContract.View>.MyStringCallBack callBack) {
        // This is the only call that adds a parameter, and projectSn is passed through as given.
        initBaseOkHttpPOST().url(UrlStore.DDY.dindo_charge.refund_money_month_card)
                .addParams("projectSn", projectSn)
                .build().execute(callBack);
    }
}
