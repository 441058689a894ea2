package com.dd2007.app.ddlife2018.MVP.base.welcome;

import com.dd2007.app.ddlife2018.base.BasePresenter;

/**
 * Data access for the welcome screen; results go to the given presenter callback.
 */
public interface WelcomeContract$Model {
    void deleteUserData();
    void queryAppAd(BasePresenter<WelcomeContract$View>.MyStringCallBack callBack);
    void adhw(String adId, BasePresenter<WelcomeContract$View>.MyStringCallBack callBack);
    void addPalyAndConsumptionByApp(String playId, String consumptionId, BasePresenter<WelcomeContract$View>.MyStringCallBack callBack);
}
