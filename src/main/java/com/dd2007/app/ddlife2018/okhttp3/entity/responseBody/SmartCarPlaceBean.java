/*
 * Lists a project's parking lots as BaseResult plus Serializable DataBeans, each holding an ID and
 * a name. The list itself has no setter, but each lot's ID and name can be set.
 */
package com.dd2007.app.ddlife2018.okhttp3.entity.responseBody;

import com.dd2007.app.ddlife2018.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * The parking lots of a project.
 */
public class SmartCarPlaceBean extends BaseResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable so a chosen lot can be written out or passed on whole.
     */
    public static class DataBean implements Serializable {
        private String parkingId;
        private String parkingName;

        public String getParkingId() {
            return parkingId;
        }

        public void setParkingId(String parkingId) {
            this.parkingId = parkingId;
        }

        public String getParkingName() {
            return parkingName;
        }

        public void setParkingName(String parkingName) {
            this.parkingName = parkingName;
        }
    }
}
