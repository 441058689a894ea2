/*
 * Pairs the charging-account screen with its requests. The Model sends three POSTs, and their
 * replies come back only through a MyStringCallBack. The presenter turns each reply into one of
 * the View's callbacks or an error message.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.smartRechargeNew.recharge_account;

import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.base.BaseView;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.CardListData;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserCardInfo;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.ChargingListBean;

import java.util.List;

/**
 * The charging account: the user's cards and balances, running orders and refunds.
 */
public interface ChargeAccountContract {
    interface View extends BaseView {
        void backChargingList(List<ChargingListBean.DataDTO> bean);

        void resultCardPackageInfo(List<CardListData.DataDTO> bean);

        void resultCardUserInfo(UserCardInfo.DataDTO bean);

        void backCardEffectiveTime(String cardEffectiveTime);
    }

    /**
     * Each call returns nothing, so callers must wait for the callback that the presenter hands
     * in.
     */
    interface Model {
        void getCardUserInfo(BasePresenter<View>.MyStringCallBack callBack);

        void getChargingList(BasePresenter<View>.MyStringCallBack callBack);

        void refundMoney(String projectSn, BasePresenter<View>.MyStringCallBack callBack);
    }
}
