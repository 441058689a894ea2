/*
 * Declares the card-balance contract: the model's four requests answer through presenter
 * callbacks, and the view is handed the house's charge menu, its charge cards and the card balance
 * as a string.
 */
package com.dd2007.app.ddlife2018.MVP.planA.activity.one_card.balance;

import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.base.BaseView;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.ChargeSetMenuResponse;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartNew.AllChargeCardResponse;

import java.util.List;

public interface BalanceContract {
    interface View extends BaseView {

        void showChargeSetMenu(List<ChargeSetMenuResponse.DataBean> list);

        void showAllChargeCard(List<AllChargeCardResponse.DataBean> dataBeans);

        void setCardBalance(String string);
    }

    interface Model {

        /**
         * This method and queryAllChargeCard take the raw callback type, so a callback built in
         * raw form passes without a cast.
         */
        void requestChargeSetMenu(String houseId, BasePresenter.MyStringCallBack myStringCallBack);

        void queryAllChargeCard(String cardNo, String houseId, BasePresenter.MyStringCallBack myStringCallBack);

        /**
         * The two card-info lookups instead take a callback typed to this View.
         */
        void queryCardInfoByNo(String cardNo, BasePresenter<View>.MyStringCallBack myStringCallBack);

        void queryCardInfo(String cardNo, BasePresenter<View>.MyStringCallBack myStringCallBack);
    }

    interface Presenter {

    }
}
