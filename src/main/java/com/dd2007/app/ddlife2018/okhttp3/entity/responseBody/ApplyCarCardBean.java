/*
 * Collects the month-card application as the form is filled: plate, card and card type, property,
 * yard, times and amounts, plus mapBean, which maps each plate row's tag to that row's Photo
 * slots. Only mapBean has a getter; the other values have setters only, so they are set here and
 * carried with the whole serialized bean. Each Photo records its type, row tag, plate, local file
 * path and file name.
 */
package com.dd2007.app.ddlife2018.okhttp3.entity.responseBody;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The month-card form as the screen fills it: the chosen values and, per plate row tag, its three
 * photo slots.
 */
public class ApplyCarCardBean implements Serializable {
    /**
     * The map is the one setMapBean was given; nothing is copied, so changes made through
     * getMapBean show in that same map.
     */
    private Map<String, List<Photo>> mapBean;
    private String number;
    /**
     * totalamount and real are kept as strings as the form gives them; no number check is done
     * here.
     */
    private String totalamount;
    private String real;
    private String carNo;
    /**
     * takeTime and loseTime are plain strings; the bean checks neither their format nor their
     * order.
     */
    private String takeTime;
    private String loseTime;
    private String cardId;
    private String cardTypeId;
    private String cardTypeName;
    private String propertyId;
    private String propertyName;
    private String tcyYardId;
    private String yardName;
    private String yardId;

    public Map<String, List<Photo>> getMapBean() {
        return mapBean;
    }

    public void setMapBean(Map<String, List<Photo>> mapBean) {
        this.mapBean = mapBean;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setTotalamount(String totalamount) {
        this.totalamount = totalamount;
    }

    public void setReal(String real) {
        this.real = real;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }

    public void setLoseTime(String loseTime) {
        this.loseTime = loseTime;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardTypeId(String cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public void setTcyYardId(String tcyYardId) {
        this.tcyYardId = tcyYardId;
    }

    public void setYardName(String yardName) {
        this.yardName = yardName;
    }

    public void setYardId(String yardId) {
        this.yardId = yardId;
    }

    /**
     * One photo slot. type: 1 licence front, 0 licence back, 2 other.
     */
    public static class Photo implements Serializable {
        /**
         * Note that 0 is the licence back, not the front, and an unset type also reads 0, so a new
         * Photo counts as a licence back until setType is called.
         */
        private int type;
        private String tag;
        private String carNum;
        private String filePath;
        private String fileName;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * carNum and fileName have setters only, like the outer form values.
         */
        public void setCarNum(String carNum) {
            this.carNum = carNum;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }
    }
}
