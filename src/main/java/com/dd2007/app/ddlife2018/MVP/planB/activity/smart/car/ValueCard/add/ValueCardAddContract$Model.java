package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.car.ValueCard.add;

import com.dd2007.app.ddlife2018.base.BasePresenter;

import java.util.Map;

/**
 * Network calls for this screen. Each one reports through the presenter's string callback.
 */
public interface ValueCardAddContract$Model {

    void queryCarPlace(String projectId, BasePresenter<ValueCardAddContract$View>.MyStringCallBack myStringCallBack);

    void applyStoreCar(Map<String, Object> map, BasePresenter<ValueCardAddContract$View>.MyStringCallBack myStringCallBack);

    void getStoreCarInfo(String cardid, BasePresenter<ValueCardAddContract$View>.MyStringCallBack myStringCallBack);

}
