package com.dd2007.app.ddlife2018.MVP.planA.activity.one_card.balance;

import com.dd2007.app.ddlife2018.base.BaseView;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.ChargeSetMenuResponse;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartNew.AllChargeCardResponse;

import java.util.List;

/**
 * Callbacks the presenter makes on the balance screen.
 */
interface BalanceContract$View extends BaseView {

    void showChargeSetMenu(List<ChargeSetMenuResponse.DataBean> list);

    void showAllChargeCard(List<AllChargeCardResponse.DataBean> dataBeans);

    /**
     * The balance arrives as text. The implementation parses it.
     */
    void setCardBalance(String string);
}
