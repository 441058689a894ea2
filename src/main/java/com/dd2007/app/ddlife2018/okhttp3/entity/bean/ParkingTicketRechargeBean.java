package com.dd2007.app.ddlife2018.okhttp3.entity.bean;

import com.dd2007.app.ddlife2018.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A merchant's parking lots, each with the discount types it offers and their denominations.
 */
public class ParkingTicketRechargeBean extends BaseEntity {
    private boolean success;
    private String msg;
    private List<DataDTO> data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * One parking lot of the merchant.
     */
    public static class DataDTO implements Serializable {
        private String parkingId;
        private String parkingName;
        /** Plate prefix of the lot's area, e.g. "苏A". */
        private String defaultArea;
        private List<DiscountTypeRuleDTO> discountTypeRule;

        public String getParkingId() {
            return parkingId;
        }

        public String getParkingName() {
            return parkingName;
        }

        public String getDefaultArea() {
            return defaultArea;
        }

        public List<DiscountTypeRuleDTO> getDiscountTypeRule() {
            return discountTypeRule;
        }

        /**
         * One discount type with up to three denominations; "-1" or empty marks an unused slot.
         */
        public static class DiscountTypeRuleDTO implements Serializable {
            private String discountType;
            private String discountTypeName;
            private String ruleOne;
            private String ruleTwo;
            private String ruleThree;

            public String getDiscountType() {
                return discountType;
            }

            public String getDiscountTypeName() {
                return discountTypeName;
            }

            public String getRuleOne() {
                return ruleOne;
            }

            public String getRuleTwo() {
                return ruleTwo;
            }

            public String getRuleThree() {
                return ruleThree;
            }
        }
    }
}
