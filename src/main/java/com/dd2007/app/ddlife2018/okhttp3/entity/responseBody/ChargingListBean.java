/*
 * Lists running charging orders under BaseResult; each DataDTO gives an order number and its start
 * time as text, has getters only, and returns null for any field never filled.
 */
package com.dd2007.app.ddlife2018.okhttp3.entity.responseBody;

import com.dd2007.app.ddlife2018.base.BaseResult;

import java.util.List;

/**
 * The user's charging orders still running.
 */
public class ChargingListBean extends BaseResult {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String orderNo;
        private String startTime;

        public String getOrderNo() {
            return orderNo;
        }

        public String getStartTime() {
            return startTime;
        }
    }
}
