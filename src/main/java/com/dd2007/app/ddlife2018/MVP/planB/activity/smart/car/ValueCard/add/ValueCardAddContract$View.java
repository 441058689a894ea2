package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.car.ValueCard.add;

import com.dd2007.app.ddlife2018.base.BaseView;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartCarPlaceBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartValueCardInfoList;

import java.util.List;

/**
 * Callbacks that deliver parking lists and a stored card's details to the screen.
 */
public interface ValueCardAddContract$View extends BaseView {

    void showCarPlace(List<SmartCarPlaceBean.DataBean> list);

    /**
     * Receives the stored card when re-applying, and fills in the parking and plates.
     */
    void getStoreCarInfo(SmartValueCardInfoList.DataDTO infoDataDTO);

}
