/*
 * Sends the ad-report GET request. adhw takes the project id from the cached home detail and the
 * user id and phone from the cached user, adds them to the ad id as query parameters, and hands
 * the response to the presenter's callback.
 */
package com.dd2007.app.ddlife2018.MVP.planB.fragment.main_smart;

import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.base.BaseModel;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.okhttp3.UrlStore;

public class MainSmartModel extends BaseModel implements MainSmartContract.Model {


    public MainSmartModel(String className) {
        super(className);
    }

    @Override
    public void adhw(String adId, BasePresenter<MainSmartContract.View>.MyStringCallBack mCallBack) {
        // Both BaseApplication.getHomeDetailBean() and getUser_2() must be present before an ad is
        // reported, since their getters are called on the results directly.
        String projectId = BaseApplication.getHomeDetailBean().getProjectId();
        String userId = BaseApplication.getUser_2().getUserId();
        String mobile = BaseApplication.getUser_2().getPhone();
        initBaseOkHttpGET()
                .url(UrlStore.GGHttp.adhw)
                .addParams("adId", adId)
                .addParams("projectId", projectId)
                .addParams("userId", userId)
                .addParams("mobile", mobile)
                .build()
                .execute(mCallBack);
    }
}
