package com.dd2007.app.ddlife2018.okhttp3.entity.bean;

import com.dd2007.app.ddlife2018.base.BaseEntity;

import java.io.Serializable;

/**
 * A merchant's figures for one discount type in one parking lot.
 */
public class ParkingTicketCountBean extends BaseEntity {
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

    public static class DataDTO implements Serializable {
        private String stock;
        private String grantAmount;
        private String useAmount;
        private QrCodeEntityDTO qrCodeEntity;

        public String getStock() {
            return stock;
        }

        public String getGrantAmount() {
            return grantAmount;
        }

        public String getUseAmount() {
            return useAmount;
        }

        public QrCodeEntityDTO getQrCodeEntity() {
            return qrCodeEntity;
        }
    }

    /**
     * The discount QR code of the type; an empty id means none has been made yet.
     */
    public static class QrCodeEntityDTO implements Serializable {
        private String discountQrId;
        private String qrCodeUrl;

        public String getDiscountQrId() {
            return discountQrId;
        }

        public String getQrCodeUrl() {
            return qrCodeUrl;
        }
    }
}
