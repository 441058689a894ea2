/*
 * One page of stored-value cards: BaseResult wraps a DataDTO holding this page's records and
 * total, an int. Comparing the number of records loaded so far with total shows whether more
 * remain.
 */
package com.dd2007.app.ddlife2018.okhttp3.entity.responseBody;

import com.dd2007.app.ddlife2018.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's stored-value cards.
 */
public class SmartValueCardList extends BaseResult {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO implements Serializable {
        private List<RecordsDTO> records;
        /**
         * Reads 0 when not given, which looks the same as an empty result.
         */
        private int total;

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public int getTotal() {
            return total;
        }

        /**
         * One card. storeCardStatus: 1 in use, 2 under review, 3 rejected, 4 review timed out, 5 cancelled.
         */
        public static class RecordsDTO implements Serializable {
            private String storeId;
            /**
             * The status is kept both as a code and as ready text in storeCardStatusText. The int
             * defaults to 0, outside the 1 to 5 listed above.
             */
            private int storeCardStatus;
            private String storeCardStatusText;
            private int applySource;
            /**
             * All the plates are kept in one string.
             */
            private String carNumbers;
            private String parkingName;
            /**
             * Money is kept as text.
             */
            private String storeMoney;

            public String getStoreId() {
                return storeId;
            }

            public int getStoreCardStatus() {
                return storeCardStatus;
            }

            public String getStoreCardStatusText() {
                return storeCardStatusText;
            }

            public int getApplySource() {
                return applySource;
            }

            public String getCarNumbers() {
                return carNumbers;
            }

            public String getParkingName() {
                return parkingName;
            }

            public String getStoreMoney() {
                return storeMoney;
            }
        }
    }
}
