package com.dd2007.app.ddlife2018.MVP.planB.activity.ParkingTicketList;

import com.dd2007.app.ddlife2018.base.BaseView;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.ParkingTicketListBean;

/**
 * Receives the data part of a successful response, treated as one page.
 */
public interface ParkingTicketListContact$View extends BaseView {
    void listMerchantIssueRecord(ParkingTicketListBean.DataDTO data);
}
