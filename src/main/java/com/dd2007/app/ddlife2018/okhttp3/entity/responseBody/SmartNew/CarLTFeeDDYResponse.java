/*
 * Wraps a success flag, a message and one DataBean describing a parked car. All DataBean fields
 * are strings, times included, so any parsing is left to the reader.
 */
package com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.ddlife2018.base.BaseEntity;

/**
 * A parked car's entry time, time parked so far and kind of parking.
 */
public class CarLTFeeDDYResponse extends BaseEntity {
    private boolean success;
    private String msg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String carNumber;
        /**
         * inTime and parkingTime are kept as text exactly as received.
         */
        private String inTime;
        private String parkingTime;
        private String parkingType;

        public String getInTime() {
            return inTime;
        }

        public String getParkingTime() {
            return parkingTime;
        }

        public String getParkingType() {
            return parkingType;
        }
    }
}
