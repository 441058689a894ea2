/*
 * Adds a month-card type's discount list to BaseResult's success flag and message. Each entry
 * keeps its id, name, cycle and money as texts. select is the only field with a setter, so a list
 * can mark the entry that is chosen.
 */
package com.dd2007.app.ddlife2018.okhttp3.entity.bean;

import com.dd2007.app.ddlife2018.base.BaseResult;

import java.util.List;

/**
 * The discounts of a month-card type: a number of months for a reduced price.
 */
public class CardDiscountBean extends BaseResult {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String id;
        private String discountName;
        /**
         * The cycle is text, so it must be parsed before doing arithmetic with months.
         */
        private String comboCycle;
        private String discountMoney;
        private boolean select;

        public String getId() {
            return id;
        }

        public String getDiscountName() {
            return discountName;
        }

        /** The months the discount is for. */
        public String getComboCycle() {
            return comboCycle;
        }

        public String getDiscountMoney() {
            return discountMoney;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * This sets only this entry; for a single choice the caller must clear the flags of the
         * other entries.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
