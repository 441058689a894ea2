/*
 * Lists the month-card types offered at a parking lot as BaseResult plus a list of Serializable
 * DataBeans. Each type keeps its price twice: as the string cardPrice and as the double price.
 * isAddCard decides whether an application is reviewed or paid at once.
 */
package com.dd2007.app.ddlife2018.okhttp3.entity.responseBody;

import com.dd2007.app.ddlife2018.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * The month-card types of a parking lot.
 */
public class SmartCarCardType extends BaseResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Only cardId and cardName have setters; the other fields can only be read.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String cardId;
        private String cardRuleId;
        private String cardName;
        private String cardPrice;
        /**
         * Defaults to 0.0 when absent, so a zero price cannot be told apart from a missing one.
         */
        private double price;
        /** 1: the application goes to review, 2: it is paid at once. */
        private int isAddCard;
        private boolean payFlag;

        public String getId() {
            return id;
        }

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public String getCardRuleId() {
            return cardRuleId;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getCardPrice() {
            return cardPrice;
        }

        public double getPrice() {
            return price;
        }

        public int getIsAddCard() {
            return isAddCard;
        }

        public boolean isPayFlag() {
            return payFlag;
        }
    }
}
