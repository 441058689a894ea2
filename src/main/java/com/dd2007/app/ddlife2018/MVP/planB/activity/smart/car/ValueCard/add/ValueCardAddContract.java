/*
 * Contract for adding a stored-value car card. Each Presenter method matches a Model request of
 * the same name that takes a MyStringCallBack typed on View, and View receives the car places and
 * the card info.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.car.ValueCard.add;

import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.base.BaseView;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartCarPlaceBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartValueCardInfoList;

import java.util.List;
import java.util.Map;

public interface ValueCardAddContract {
    interface View extends BaseView {

        void showCarPlace(List<SmartCarPlaceBean.DataBean> list);

        /**
         * Receives the DataDTO that answers the Model request of the same name; applyStoreCar has
         * no View method here.
         */
        void getStoreCarInfo(SmartValueCardInfoList.DataDTO infoDataDTO);

    }

    interface Model {

        void queryCarPlace(String projectId, BasePresenter<View>.MyStringCallBack myStringCallBack);

        void applyStoreCar(Map<String, Object> map, BasePresenter<View>.MyStringCallBack myStringCallBack);

        void getStoreCarInfo(String cardid, BasePresenter<View>.MyStringCallBack myStringCallBack);

    }

    /**
     * The requests the add-card screen makes.
     */
    interface Presenter {

        void applyStoreCar(Map<String, Object> map);

        void getStoreCarInfo(String id);

        void queryCarPlace(String projectId);
    }
}
