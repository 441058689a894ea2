/*
 * Contract for a merchant's issued parking tickets: Model sends the query map with a raw
 * MyStringCallBack, and View receives the answer's DataDTO.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.ParkingTicketList;

import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.base.BaseView;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.ParkingTicketListBean;

import java.util.Map;

public interface ParkingTicketListContract {
    interface View extends BaseView {
        void listMerchantIssueRecord(ParkingTicketListBean.DataDTO data);
    }

    interface Model {
        void listMerchantIssueRecord(Map<String,Object> map, BasePresenter.MyStringCallBack callBack);
    }

    interface Presenter {

    }
}
