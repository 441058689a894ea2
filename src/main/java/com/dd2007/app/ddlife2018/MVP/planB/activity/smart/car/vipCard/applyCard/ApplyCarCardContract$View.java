package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.car.vipCard.applyCard;

import com.dd2007.app.ddlife2018.base.BaseView;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.CardDiscounBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartCarCardDetail;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartCarCardType;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartCarPlaceBean;

import java.util.List;
import java.util.Map;

public interface ApplyCarCardContract$View extends BaseView {
    /**
     * On upload failure, cardId and carCardUpload are null and companyId is "0". On success, the
     * map holds everything that was submitted.
     */
    void upLoadImageState(boolean status, String cardId, String companyId, Map<String,Object> carCardUpload);

    /**
     * Receives null when the end-time query fails, errors or cannot be parsed.
     */
    void showEndTime(String data);

    void showCarCardType(List<SmartCarCardType.DataBean> list);

    void showCarPlace(List<SmartCarPlaceBean.DataBean> data);

    void getMonthlyCardCost(String data);

    void queryCardDetailData(SmartCarCardDetail data);

    void queryCardDiscountList(List<CardDiscounBean.DataDTO> data);
}
