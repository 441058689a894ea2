/*
 * Sends the four server requests behind the balance screen. Each one is a form POST built by
 * initBaseOkHttpPOST and executed asynchronously with the presenter's callback. Nothing is parsed
 * here: parameters go out as given, and the raw response string goes to the callback, which
 * decides what to show.
 */
package com.dd2007.app.ddlife2018.MVP.planA.activity.one_card.balance;

import com.dd2007.app.ddlife2018.base.BaseModel;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.okhttp3.UrlStore;

public class BalanceModel extends BaseModel implements BalanceContract.Model {

    public BalanceModel(String ClassName) {
        super(ClassName);
    }

    /**
     * 请求充值套餐
     *
     * @param houseId
     * @param myStringCallBack
     */
    @Override
    public void requestChargeSetMenu(String houseId, BasePresenter.MyStringCallBack myStringCallBack) {

        // houseId is sent as given; the presenter replaces a null with "" before calling.
        initBaseOkHttpPOST()
                .url(UrlStore.Smart.RechargeNew.queryClubCardPackages)
                .addParams("houseId", houseId)
                .build()
                .execute(myStringCallBack);
    }

    /**
     * 查询卡号及余额列表
     *
     * @param cardNo
     * @param houseId
     * @param myStringCallBack
     */
    @Override
    public void queryAllChargeCard(String cardNo, String houseId, BasePresenter.MyStringCallBack myStringCallBack) {

        // The presenter treats the result as the list of cards that can receive a turn-out from
        // this card.
        initBaseOkHttpPOST()
                .url(UrlStore.OneCardPass.queryCardNoAndBalance)
                .addParams("cardNo", cardNo)
                .addParams("houseId", houseId)
                .build()
                .execute(myStringCallBack);

    }

    @Override
    public void queryCardInfoByNo(String cardNo, BasePresenter<BalanceContract.View>.MyStringCallBack myStringCallBack) {

        // queryCardInfoByNo and queryCardInfo both send only cardNo but use different endpoints;
        // the activity picks one by card type.
        initBaseOkHttpPOST()
                .url(UrlStore.OneCardPass.queryCardInfoByNo)
                .addParams("cardNo", cardNo)
                .build()
                .execute(myStringCallBack);
    }

    /**
     * 一卡通余额查询
     *
     * @param cardNo
     * @param myStringCallBack
     */
    @Override
    public void queryCardInfo(String cardNo, BasePresenter<BalanceContract.View>.MyStringCallBack myStringCallBack) {

        initBaseOkHttpPOST()
                .url(UrlStore.Smart.RechargeNew.queryCardInfo)
                .addParams("cardNo", cardNo)
                .build()
                .execute(myStringCallBack);
    }

}
