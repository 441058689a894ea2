package com.dd2007.app.ddlife2018.MVP.planB.activity.ParkingTicketList;

import com.dd2007.app.ddlife2018.base.BasePresenter;

import java.util.Map;

/**
 * The callback receives the raw response string, and the presenter does the parsing.
 */
public interface ParkingTicketListContact$Model {
    void listMerchantIssueRecord(Map<String,Object> map, BasePresenter.MyStringCallBack callBack);
}
