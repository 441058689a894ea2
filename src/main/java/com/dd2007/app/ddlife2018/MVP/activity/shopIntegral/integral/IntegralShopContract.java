/*
 * Declares what the points-shop presenter hands to its screen: one show method per section plus
 * the result of a points claim. Each method receives the bean as parsed from the server's answer.
 */
package com.dd2007.app.ddlife2018.MVP.activity.shopIntegral.integral;

import com.dd2007.app.ddlife2018.base.BaseView;
import com.dd2007.app.ddlife2018.base.ExchangeResultBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.IntegralAueryItemsPreferentialBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.IntegralOverviewBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.IntegralSignInBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.IntehralTaskBean;

/**
 * The points shop: the point total, the sign-in row, the tasks and the goods.
 */
public interface IntegralShopContract {
    interface IntegralShopView extends BaseView {
        void showOverview(IntegralOverviewBean bean);

        void showSignIn(IntegralSignInBean bean);

        void showTaskList(IntehralTaskBean bean);

        void showGoodsList(IntegralAueryItemsPreferentialBean bean);

        /**
         * Called for every parsed claim answer, failed ones included, after their error message.
         */
        void showExchangeResult(ExchangeResultBean bean);
    }
}
