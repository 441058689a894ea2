/*
 * Declares the start page's contract: each model request answers through a presenter callback
 * typed to this View, and the view shows the chosen ad or goes to login with a message.
 */
package com.dd2007.app.ddlife2018.MVP.base.welcome;

import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.base.BaseView;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.AppAdBean;

public interface WelcomeContract {

    interface View extends BaseView {
        void showAdNew(AppAdBean.DataDTO ad);

        /**
         * It is redeclared from BaseView, so the start page's view lists it here as well.
         */
        @Override
        void startLogin(String message);
    }

    interface Model {
        void deleteUserData();
        void queryAppAd(BasePresenter<View>.MyStringCallBack callBack);
        void adhw(String adId, BasePresenter<View>.MyStringCallBack callBack);
        /**
         * Both ids go in one request.
         */
        void addPlayAndConsumptionByApp(String playId, String consumptionId, BasePresenter<View>.MyStringCallBack callBack);
    }

    interface Presenter {
    }
}
