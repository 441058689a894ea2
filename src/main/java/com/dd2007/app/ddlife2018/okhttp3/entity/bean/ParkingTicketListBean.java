/*
 * Holds one page of the discount tickets a merchant has issued: a success flag, a message and a
 * DataDTO with the page's records and a total. Each record carries the car plate, discount type
 * name, amount, unit name, status code, creation time and remark, all as texts.
 */
package com.dd2007.app.ddlife2018.okhttp3.entity.bean;

import com.dd2007.app.ddlife2018.base.BaseEntity;

import java.util.List;

/**
 * One page of the discount tickets a merchant has issued.
 */
public class ParkingTicketListBean extends BaseEntity {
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
        private List<RecordsDTO> records;
        /**
         * total is a separate count from records.size() and is not derived from the list.
         */
        private int total;

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public static class RecordsDTO {
            private String carNumber;
            private String discountTypeName;
            private String discountAmount;
            private String unitName;
            /** 1 unused, 2 used, 3 taken back. */
            private String discountStatus;
            private String createTime;
            private String remark;

            public String getCarNumber() {
                return carNumber;
            }

            public String getDiscountTypeName() {
                return discountTypeName;
            }

            /**
             * The amount is text; parse it before any arithmetic.
             */
            public String getDiscountAmount() {
                return discountAmount;
            }

            public String getUnitName() {
                return unitName;
            }

            /**
             * The status is text, so compare it with "1", "2" or "3", not with ints.
             */
            public String getDiscountStatus() {
                return discountStatus;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
