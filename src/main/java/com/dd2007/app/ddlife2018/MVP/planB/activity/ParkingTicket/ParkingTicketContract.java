/*
 * Declares the contract for the merchant parking discount-ticket screens. The View receives parsed
 * results, and every Model method reports back through a BasePresenter.MyStringCallBack instead of
 * returning a value. Presenter methods share names and arguments with the Model methods except in
 * two places. Presenter.updateDiscountTypeRule adds a list of money items. refreshDiscountQrCode
 * is the one Presenter and Model method with no View method of the same name.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.ParkingTicket;

import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.base.BaseView;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.DiscountQrCodeInfoBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.DiscountRepertoryBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.ParkingTicketCountBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.ParkingTicketRechargeBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.RechargeMoneyItemBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartNew.CarLTFeeDDYResponse;

import java.util.List;
import java.util.Map;

/**
 * Merchant parking discount tickets: the host, the per-type page and the QR code screen.
 */
public interface ParkingTicketContract {

    /**
     * One callback per result; saveParkingDiscountTick takes no argument, so it only signals that
     * the save step happened.
     */
    interface View extends BaseView {
        void merchantDataCount(ParkingTicketCountBean.DataDTO data);

        void saveParkingDiscountTick();

        void updateDiscountTypeRule(List<RechargeMoneyItemBean> data);

        void queryCarParkingTime(CarLTFeeDDYResponse.DataBean data);

        void parkingDiscountType(List<ParkingTicketRechargeBean.DataDTO> data);

        void getDiscountRepertory(DiscountRepertoryBean.DataDTOX data);

        /**
         * Receives the same DiscountRepertoryBean.DataDTOX type that getDiscountRepertory
         * delivers, so one view can show either result the same way.
         */
        void createOrUpdateDiscountQrCode(DiscountRepertoryBean.DataDTOX data);

        void getDiscountQrCodeInfo(DiscountQrCodeInfoBean.DataDTO data);
    }

    /**
     * No method returns a value; each result reaches the caller as a response string passed to cb.
     */
    interface Model {
        void parkingDiscountType(String merchantId, BasePresenter.MyStringCallBack cb);

        void updateDiscountTypeRule(Map<String, Object> paramsMap, BasePresenter.MyStringCallBack cb);

        void saveParkingDiscountTick(Map<String, Object> paramsMap, BasePresenter.MyStringCallBack cb);

        void merchantDataCount(String discountType, String merchantId, String parkingId, BasePresenter.MyStringCallBack cb);

        void getDiscountQrCodeInfo(String discountQrId, BasePresenter.MyStringCallBack cb);

        /**
         * No View method bears this name, so the refreshed code has no callback of its own in this
         * contract.
         */
        void refreshDiscountQrCode(String discountQrId, BasePresenter.MyStringCallBack cb);

        void getDiscountRepertory(String discountType, String merchantId, String parkingId, BasePresenter.MyStringCallBack cb);

        void createOrUpdateDiscountQrCode(Map<String, Object> paramsMap, BasePresenter.MyStringCallBack cb);

        void queryCarParkingTime(Map<String, Object> paramsMap, BasePresenter.MyStringCallBack cb);
    }

    interface Presenter {
        void parkingDiscountType(String merchantId);

        /**
         * Unlike the Model's version, this takes the list of money items as well as the request
         * parameters.
         */
        void updateDiscountTypeRule(Map<String, Object> paramsMap, List<RechargeMoneyItemBean> moneyItemBeans);

        void saveParkingDiscountTick(Map<String, Object> paramsMap);

        void merchantDataCount(String discountType, String merchantId, String parkingId);

        void getDiscountQrCodeInfo(String discountQrId);

        void refreshDiscountQrCode(String discountQrId);

        void getDiscountRepertory(String discountType, String merchantId, String parkingId);

        void createOrUpdateDiscountQrCode(Map<String, Object> paramsMap);

        void queryCarParkingTime(Map<String, Object> object);
    }
}
