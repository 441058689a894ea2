/*
 * Describes one month-card application as BaseResult plus a Serializable DataBean. The DataBean
 * mixes read-only fields (card, rule, type, price, parking, yard, message and reject reason) with
 * settable ones. The settable fields are the plates, the parking count and the licence and other
 * photos, and they can be changed in place after loading. Prices and IDs stay strings, while the
 * parking count and isAddCard are ints.
 */
package com.dd2007.app.ddlife2018.okhttp3.entity.responseBody;

import com.dd2007.app.ddlife2018.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * One month-card application.
 */
public class SmartCarCardDetail extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable so the whole detail can be written out or put into an Intent as one object.
     */
    public static class DataBean implements Serializable {
        private String carCardId;
        private String cardRuleId;
        private String cardTypeName;
        private String cardPrice;
        private String parkingId;
        private String parkingName;
        /**
         * setCarNumbers keeps the list object it is given, so later edits to that list show up
         * here.
         */
        private List<String> carNumbers;
        /**
         * Both int fields read as 0 when never set, which cannot be told apart from a real 0.
         */
        private int parkingNum;
        private int isAddCard;
        private String leavingMessage;
        private String rejectReason;
        /**
         * licenseFront and licenseBack each hold one image as a string, while otherImg holds any
         * number of them. All three have setters, so images can be swapped after loading.
         */
        private String licenseFront;
        private String licenseBack;
        private List<String> otherImg;
        private String tcyYardId;
        private String yardName;
        private String yardId;

        public String getCarCardId() {
            return carCardId;
        }

        public String getCardRuleId() {
            return cardRuleId;
        }

        public String getCardTypeName() {
            return cardTypeName;
        }

        public String getCardPrice() {
            return cardPrice;
        }

        public String getParkingId() {
            return parkingId;
        }

        public String getParkingName() {
            return parkingName;
        }

        public List<String> getCarNumbers() {
            return carNumbers;
        }

        public void setCarNumbers(List<String> carNumbers) {
            this.carNumbers = carNumbers;
        }

        public int getParkingNum() {
            return parkingNum;
        }

        public void setParkingNum(int parkingNum) {
            this.parkingNum = parkingNum;
        }

        public int getIsAddCard() {
            return isAddCard;
        }

        public String getLeavingMessage() {
            return leavingMessage;
        }

        /** The reason the application was turned down. */
        public String getRejectReasonl() {
            return rejectReason;
        }

        public String getLicenseFront() {
            return licenseFront;
        }

        public void setLicenseFront(String licenseFront) {
            this.licenseFront = licenseFront;
        }

        public String getLicenseBack() {
            return licenseBack;
        }

        public void setLicenseBack(String licenseBack) {
            this.licenseBack = licenseBack;
        }

        public List<String> getOtherImg() {
            return otherImg;
        }

        public void setOtherImg(List<String> otherImg) {
            this.otherImg = otherImg;
        }

        /**
         * tcyYardId and yardId are separate fields with separate getters; neither is worked out
         * from the other.
         */
        public String getTcyYardId() {
            return tcyYardId;
        }

        public String getYardName() {
            return yardName;
        }

        public String getYardId() {
            return yardId;
        }
    }
}
