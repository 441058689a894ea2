package com.dd2007.app.ddlife2018.MVP.planB.adapter;

import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.WyTopModelResponse;

import java.util.List;

/**
 * One page of the planB property-module grid: the same rows as the planA grid.
 */
public class ListMainHomeTypeNewAdapter extends com.dd2007.app.ddlife2018.MVP.planA.adapter.ListMainHomeTypeNewAdapter {

    public ListMainHomeTypeNewAdapter(List<WyTopModelResponse.DataBean.ChooseDataBean> data) {
        super(data);
    }
}
