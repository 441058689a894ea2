package com.dd2007.app.ddlife2018.okhttp3.entity.bean;

import com.dd2007.app.ddlife2018.base.BaseEntity;

/**
 * The settings of a discount QR code.
 */
public class DiscountQrCodeInfoBean extends BaseEntity {
    private boolean success;
    private String msg;
    private DataDTO data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String discountQrId;
        private String validTime;
        /** Amount of one ticket taken by a scan. */
        private String singleQuantity;
        /** How many tickets the code gives out; "0" = no limit. */
        private String issueImpose;
        private String qrCodeUrl;

        public String getValidTime() {
            return validTime;
        }

        public String getSingleQuantity() {
            return singleQuantity;
        }

        public String getIssueImpose() {
            return issueImpose;
        }
    }
}
