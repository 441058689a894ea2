/*
 * Describes one saved car as a DataDTO: its plate number and three image strings, for the licence
 * front, the licence back and one other picture.
 */
package com.dd2007.app.ddlife2018.okhttp3.entity.bean;

import java.io.Serializable;

/**
 * The user's saved cars.
 */
public class QueryMineCarListBean {
    /**
     * DataDTO is Serializable and has getters only, so a car can be passed whole between
     * components but its values cannot be changed through this class.
     */
    public static class DataDTO implements Serializable {
        private String carNumber;
        private String licenseFront;
        private String licenseBack;
        private String otherImg;

        public String getCarNumber() {
            return carNumber;
        }

        public String getLicenseFront() {
            return licenseFront;
        }

        public String getLicenseBack() {
            return licenseBack;
        }

        public String getOtherImg() {
            return otherImg;
        }
    }
}
