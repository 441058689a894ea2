/*
 * Adds a data part to BaseResult that holds the card's end time and its card and company IDs. No
 * field has a setter, and each field stays null until filled.
 */
package com.dd2007.app.ddlife2018.okhttp3.entity.responseBody;

import com.dd2007.app.ddlife2018.base.BaseResult;

/**
 * The answer of a month-card application or of its end-date query.
 */
public class SmartCarApplyInfo extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Read-only holder of one card: end date, card ID and company ID, all kept as strings.
     */
    public static class DataBean {
        private String endTime;
        private String cardId;
        private String companyId;

        public String getEndTime() {
            return endTime;
        }

        public String getCardId() {
            return cardId;
        }

        public String getCompanyId() {
            return companyId;
        }
    }
}
