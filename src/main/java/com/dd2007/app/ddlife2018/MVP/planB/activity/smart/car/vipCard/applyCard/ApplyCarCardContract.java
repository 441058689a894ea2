/*
 * Contract for applying for a monthly car card. Model queries car places, card types, the end
 * time, the cost, card detail and discounts, and uploads photos and the form text; View shows each
 * answer. upLoadImageState hands back the card id, company id and form map along with the upload
 * status, and uploadText takes a map of the same type.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.car.vipCard.applyCard;

import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.base.BaseView;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.CardDiscountBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.ApplyCarCardBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartCarCardDetail;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartCarCardType;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartCarPlaceBean;

import java.util.List;
import java.util.Map;

public interface ApplyCarCardContract {
    interface View extends BaseView {
        void upLoadImageState(boolean status, String cardId, String companyId, Map<String,Object> carCardUpload);

        void showEndTime(String data);

        void showCarCardType(List<SmartCarCardType.DataBean> list);

        void showCarPlace(List<SmartCarPlaceBean.DataBean> data);

        void getMonthlyCardCost(String data);

        void queryCardDetailData(SmartCarCardDetail data);

        void queryCardDiscountList(List<CardDiscountBean.DataDTO> data);
    }

    interface Model {
        //查询车场
        void queryCarPlace(String projectId, BasePresenter<View>.MyStringCallBack back);

        //查询月卡类型
        void queryCarCardType(String parkingId, String projectId, BasePresenter<View>.MyStringCallBack back);

        void uploadPhoto(List<ApplyCarCardBean.Photo> photo, BasePresenter<View>.MyStringCallBack back);

        /**
         * Month count and start time are passed as strings; the answer reaches View as
         * showEndTime's string.
         */
        void queryEndTime(String monthNum, String startTime, BasePresenter<View>.MyStringCallBack baseMyStringCallBack);

        /**
         * Needs the card id, month count, card count and discount id, so a discount from
         * queryCardDiscountList can be passed in as discountId.
         */
        void getMonthlyCardCost(String carCardId, String monthNum, String cardNum, String discountId, BasePresenter<View>.MyStringCallBack baseMyStringCallBack);

        void uploadText(Map<String,Object> carCardUpload,BasePresenter<View>.MyStringCallBack baseMyStringCallBack);

        void queryCardDetail(String cardId, BasePresenter<View>.MyStringCallBack baseMyStringCallBack);

        void queryCardDiscountList(String cardRuleId, BasePresenter<View>.MyStringCallBack baseMyStringCallBack);
    }

    interface Presenter {

    }
}
