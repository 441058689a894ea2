/*
 * Wraps a success flag, a message and one DataDTOX. DataDTOX puts the stock and its unit name next
 * to the QR code's id, image URL and validity time, all kept as texts.
 */
package com.dd2007.app.ddlife2018.okhttp3.entity.bean;

import com.dd2007.app.ddlife2018.base.BaseEntity;

/**
 * A merchant's stock of one discount type; also the answer of making or refreshing its QR code.
 */
public class DiscountRepertoryBean extends BaseEntity {
    private boolean success;
    private String msg;
    private DataDTOX data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTOX getData() {
        return data;
    }

    public static class DataDTOX {
        /**
         * The stock is text, so it must be parsed before comparing it or doing arithmetic with it.
         */
        private String repertory;
        private String unitName;
        private String validTime;
        private String discountQrId;
        private String qrCodeUrl;

        public String getRepertory() {
            return repertory;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getValidTime() {
            return validTime;
        }

        public String getDiscountQrId() {
            return discountQrId;
        }

        public String getQrCodeUrl() {
            return qrCodeUrl;
        }
    }
}
