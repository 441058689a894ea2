/*
 * Issues the three network requests behind the stored-value card application screen and hands each
 * raw reply to the caller's callback unparsed. Parking names are fetched per project with a form
 * POST, one card's details by store id with a GET, and an application is sent as a JSON body built
 * from the caller's map.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.car.ValueCard.add;

import com.dd2007.app.ddlife2018.base.BaseModel;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.okhttp3.UrlStore;
import com.dd2007.app.ddlife2018.tools.GsonUtils;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.util.Map;

import okhttp3.MediaType;

public class ValueCardAddModel extends BaseModel implements ValueCardAddContract.Model {

    public ValueCardAddModel(String ClassName) {
        super(ClassName);
    }

    @Override
    public void queryCarPlace(String projectId, BasePresenter<ValueCardAddContract.View>.MyStringCallBack callBack) {
        initBaseOkHttpPOST().url(UrlStore.DDY.dindo_parking.listParkingNames)
                .addParams("projectId",projectId)
                .build().execute(callBack);
    }

    @Override
    public void getStoreCarInfo(String id, BasePresenter<ValueCardAddContract.View>.MyStringCallBack callBack) {
        initBaseOkHttpGET().url(UrlStore.DDY.dindo_parking.getStoreCarInfo)
                .addParams("storeId",id)
                .build().execute(callBack);
    }

    @Override
    public void applyStoreCar(Map<String, Object> map, BasePresenter<ValueCardAddContract.View>.MyStringCallBack callBack) {
        // The string builder is needed because this request's body is the whole map as JSON rather
        // than form fields; the other two calls send a single named parameter.
        PostStringBuilder postStringBuilder = initBaseStringOkHttpPOST().url(UrlStore.DDY.dindo_parking.applyStoreCar);
        // Map keys become the JSON field names exactly as the caller wrote them, so the presenter
        // and view must use the names the server expects.
        postStringBuilder.content(GsonUtils.getInstance().toJson(map)).mediaType(MediaType.parse("application/json; charset=utf-8"));
        postStringBuilder.build().execute(callBack);
    }
}
