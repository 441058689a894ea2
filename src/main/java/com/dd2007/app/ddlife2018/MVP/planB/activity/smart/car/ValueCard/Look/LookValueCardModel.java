/*
 * Builds and fires one HTTP request per method on the base model's builders, passes the caller's
 * callback to execute, and keeps no state. The three reads are GETs carrying the card id as
 * storeId. The cancel is a form POST, and the plate update is a POST with a JSON body.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.car.ValueCard.Look;

import com.dd2007.app.ddlife2018.base.BaseModel;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.okhttp3.UrlStore;
import com.dd2007.app.ddlife2018.tools.GsonUtils;

import java.util.Map;

import okhttp3.MediaType;

/**
 * Requests about one stored-value card.
 */
public class LookValueCardModel extends BaseModel implements LookValueCardContract.Model {
    /**
     * className is passed to BaseModel unchanged.
     */
    public LookValueCardModel(String className) {
        super(className);
    }

    @Override
    public void getStoreCarInfo(String storeId, BasePresenter<LookValueCardContract.View>.MyStringCallBack callBack) {
        initBaseOkHttpGET().url(UrlStore.DDY.dindo_parking.getStoreCarInfo)
                .addParams("storeId", storeId)
                .build().execute(callBack);
    }

    @Override
    public void queryStoreRuleInfo(String storeId, BasePresenter<LookValueCardContract.View>.MyStringCallBack callBack) {
        initBaseOkHttpGET().url(UrlStore.DDY.dindo_parking.queryStoreRuleInfo)
                .addParams("storeId", storeId)
                .build().execute(callBack);
    }

    @Override
    public void getStoreMoneyInfo(String storeId, String money, BasePresenter<LookValueCardContract.View>.MyStringCallBack callBack) {
        // money travels as text exactly as given, next to storeId.
        initBaseOkHttpGET().url(UrlStore.DDY.dindo_parking.getStoreMoneyInfo)
                .addParams("storeId", storeId)
                .addParams("money", money)
                .build().execute(callBack);
    }

    @Override
    public void updateStoreCar(Map<String, Object> params, BasePresenter<LookValueCardContract.View>.MyStringCallBack callBack) {
        // params is serialized by Gson into the body, so its keys and values become the JSON
        // fields; unlike the other calls, nothing is added as a query or form parameter.
        initBaseStringOkHttpPOST().url(UrlStore.DDY.dindo_parking.updateStoreCar)
                .content(GsonUtils.getInstance().toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(callBack);
    }

    @Override
    public void cancelApply(String storeId, BasePresenter<LookValueCardContract.View>.MyStringCallBack callBack) {
        // Cancelling uses the cancelAuditStoreCar address, the same one the list screen's model
        // posts to.
        initBaseOkHttpPOST().url(UrlStore.DDY.dindo_parking.cancelAuditStoreCar)
                .addParams("storeId", storeId)
                .build().execute(callBack);
    }
}
