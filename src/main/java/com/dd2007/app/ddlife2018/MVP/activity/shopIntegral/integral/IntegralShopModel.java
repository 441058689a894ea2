/*
 * Builds each points-shop request with initBaseOkHttpCosPOST and hands the raw answer to the
 * caller's callback. The model parses nothing itself.
 */
package com.dd2007.app.ddlife2018.MVP.activity.shopIntegral.integral;

import com.dd2007.app.ddlife2018.base.BaseModel;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.okhttp3.UrlStore;

/**
 * The points requests of the market platform (the token goes in the header).
 */
public class IntegralShopModel extends BaseModel {
    public IntegralShopModel(String tag) {
        super(tag);
    }

    public void queryOverview(BasePresenter.MyStringCallBack callBack) {
        initBaseOkHttpCosPOST().url(UrlStore.Market.getUserIntehral).build().execute(callBack);
    }

    public void querySignIn(BasePresenter.MyStringCallBack callBack) {
        initBaseOkHttpCosPOST().url(UrlStore.Market.getUserSignInData).build().execute(callBack);
    }

    public void queryTaskList(BasePresenter.MyStringCallBack callBack) {
        initBaseOkHttpCosPOST().url(UrlStore.Market.getUserIntehralTask).build().execute(callBack);
    }

    public void queryGoodsList(String pageNum, BasePresenter.MyStringCallBack callBack) {
        // The page size is fixed at 10; pageNum is sent as given with no check, so the caller
        // keeps track of the page.
        initBaseOkHttpCosPOST().url(UrlStore.Market.appAueryItemsPreferential)
                .addParams("pageNum", pageNum).addParams("pageSize", "10").build().execute(callBack);
    }

    public void receiveIntegral(String ruleType, BasePresenter.MyStringCallBack callBack) {
        // ruleType chooses which kind of points is claimed and is sent unchanged.
        initBaseOkHttpCosPOST().url(UrlStore.Market.addMarketIntegralDetail)
                .addParams("ruleType", ruleType).build().execute(callBack);
    }
}
