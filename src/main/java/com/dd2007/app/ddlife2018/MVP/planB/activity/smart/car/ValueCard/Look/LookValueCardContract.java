/*
 * The View receives the answers to the screen's requests and the Model sends those requests; every
 * Model method reports through a presenter-owned MyStringCallBack instead of returning a value.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.car.ValueCard.Look;

import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.base.BaseView;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartValueCardInfoList;

import java.util.Map;

/**
 * One stored-value card: its details, recharge, plate changes and cancelling its application.
 */
public interface LookValueCardContract {
    interface View extends BaseView {
        /**
         * Each of these three receives the card data from the answer to its own request.
         */
        void getStoreCarInfo(SmartValueCardInfoList.DataDTO dataBean);

        void queryStoreRuleInfo(SmartValueCardInfoList.DataDTO dataBean);

        void getMonthlyCardCost(SmartValueCardInfoList.DataDTO dataBean);

        /**
         * Called after a plate update or a cancel succeeds.
         */
        void cardSuccess();
    }

    interface Model {
        void getStoreCarInfo(String storeId, BasePresenter<View>.MyStringCallBack callBack);

        void queryStoreRuleInfo(String storeId, BasePresenter<View>.MyStringCallBack callBack);

        void getStoreMoneyInfo(String storeId, String money, BasePresenter<View>.MyStringCallBack callBack);

        /**
         * The model sends params as a JSON body.
         */
        void updateStoreCar(Map<String, Object> params, BasePresenter<View>.MyStringCallBack callBack);

        void cancelApply(String storeId, BasePresenter<View>.MyStringCallBack callBack);
    }
}
