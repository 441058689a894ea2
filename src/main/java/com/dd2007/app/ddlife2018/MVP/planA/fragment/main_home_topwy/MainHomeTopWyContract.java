/*
 * Declares the property page's three requests. The Presenter starts each one, the Model sends it
 * with a string callback, and the View is told the outcome.
 */
package com.dd2007.app.ddlife2018.MVP.planA.fragment.main_home_topwy;

import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.base.BaseView;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.CallPropertyResultBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.IntegralOverviewBean;

/**
 * A page of the home's property-module pager.
 */
public interface MainHomeTopWyContract {
    interface View extends BaseView {
        void showCallPropertyResult(CallPropertyResultBean.DataBean dataBean);

        void startMyKeyShare();

        void setUserIntehral(IntegralOverviewBean userIntehralResponse);
    }

    /**
     * The Model takes BasePresenter.MyStringCallBack with no type argument, so the raw-type
     * warning is suppressed.
     */
    @SuppressWarnings("rawtypes")
    interface Model {
        void queryHousePhone(String propertyId, BasePresenter.MyStringCallBack myStringCallBack);

        void getUserIntehral(BasePresenter.MyStringCallBack myStringCallBack);

        void checkVisiter(BasePresenter.MyStringCallBack myStringCallBack);
    }

    /**
     * Each method here pairs with the Model method of the same name. The presenter passes its own
     * callback to it.
     */
    interface Presenter {
        void queryHousePhone(String propertyId);

        void getUserIntehral();

        void checkVisiter();
    }
}
