package com.dd2007.app.ddlife2018.MVP.planA.activity.one_card.balance;

import com.dd2007.app.ddlife2018.base.BasePresenter;

/**
 * Network calls for the balance screen. Each one delivers the raw response text to the given
 * callback.
 */
interface BalanceContract$Model {

    void requestChargeSetMenu(String houseId, BasePresenter.MyStringCallBack myStringCallBack);

    void queryAllChargeCard(String cardNo, String houseId, BasePresenter.MyStringCallBack myStringCallBack);

    void queryCardInfoByNo(String cardNo, BasePresenter<BalanceContract$View>.MyStringCallBack myStringCallBack);

    void queryCardInfo(String cardNo, BasePresenter<BalanceContract$View>.MyStringCallBack myStringCallBack);
}
