/*
 * One shape, BaseResult plus a Serializable DataDTO, holds whichever of the three answers was
 * asked for. Fields that answer does not carry stay null, or 0 for the int status. All money
 * fields are strings, and the recharge rules sit in a nested list of Serializable rule entries.
 */
package com.dd2007.app.ddlife2018.okhttp3.entity.responseBody;

import com.dd2007.app.ddlife2018.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * One stored-value card: its details, its recharge rules, or the cost of a recharge.
 */
public class SmartValueCardInfoList extends BaseResult {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO implements Serializable {
        private String id;
        /**
         * Reads 0 when never set, which is outside the statuses 1 to 5 that SmartValueCardList's
         * records list.
         */
        private int storeCardStatus;
        private String projectId;
        private String companyId;
        private String parkingId;
        private String parkingName;
        /**
         * Unlike SmartCarCardDetail, the plates here are one string, not a List. Splitting on ","
         * gives each plate: "A1,B2" gives two.
         */
        private String carNumbers;
        private String storeMoney;
        private String reject_reason;
        private String remark;
        private String originalMoney;
        /**
         * giveMoney appears both here and in each rule entry, and the two are separate fields.
         */
        private String giveMoney;
        private List<RuleDTOListDTO> ruleDTOList;

        public String getId() {
            return id;
        }

        public int getStoreCardStatus() {
            return storeCardStatus;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getParkingId() {
            return parkingId;
        }

        public String getParkingName() {
            return parkingName;
        }

        /** Plates joined by ",". */
        public String getCarNumbers() {
            return carNumbers;
        }

        public String getStoreMoney() {
            return storeMoney;
        }

        public String getReject_reason() {
            return reject_reason;
        }

        public String getRemark() {
            return remark;
        }

        public String getOriginalMoney() {
            return originalMoney;
        }

        public String getGiveMoney() {
            return giveMoney;
        }

        /**
         * Null when no rules are given, so check it before looping.
         */
        public List<RuleDTOListDTO> getRuleDTOList() {
            return ruleDTOList;
        }

        /** A preset recharge amount and the money given on top of it. */
        public static class RuleDTOListDTO implements Serializable {
            private String rechargeMoney;
            private String giveMoney;

            public String getRechargeMoney() {
                return rechargeMoney;
            }

            public String getGiveMoney() {
                return giveMoney;
            }
        }
    }
}
