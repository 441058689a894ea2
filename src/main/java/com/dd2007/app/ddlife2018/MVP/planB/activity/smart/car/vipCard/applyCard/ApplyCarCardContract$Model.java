package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.car.vipCard.applyCard;

import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.ApplyCarCardBean;

import java.util.List;
import java.util.Map;

/**
 * Network calls for the month-card application screen. Each call reports back through the
 * presenter's string callback instead of returning a value.
 */
public interface ApplyCarCardContract$Model {
    //查询车场
    void queryCarPlace(String projectId, BasePresenter<ApplyCarCardContract$View>.MyStringCallBack back);

    //查询月卡类型
    void queryCarCardType(String parkingId, String projectId, BasePresenter<ApplyCarCardContract$View>.MyStringCallBack back);

    void uploadPhoto(List<ApplyCarCardBean.Photo> photo, BasePresenter<ApplyCarCardContract$View>.MyStringCallBack back);

    void queryEndTime(String monthNum, String startTime, BasePresenter<ApplyCarCardContract$View>.MyStringCallBack baseMyStringCallBack);

    /**
     * carCardId is sent as the card rule id and cardNum as the parking count. An empty or "null"
     * discountId is sent as an empty string.
     */
    void getMonthlyCardCost(String carCardId, String monthNum, String cardNum, String discountId, BasePresenter<ApplyCarCardContract$View>.MyStringCallBack baseMyStringCallBack);

    void uploadText(Map<String,Object> carCardUpload,BasePresenter<ApplyCarCardContract$View>.MyStringCallBack baseMyStringCallBack);

    void queryCardDetail(String cardId, BasePresenter<ApplyCarCardContract$View>.MyStringCallBack baseMyStringCallBack);

    void queryCardDiscountList(String cardRuleId, BasePresenter<ApplyCarCardContract$View>.MyStringCallBack baseMyStringCallBack);
}
