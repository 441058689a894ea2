/*
 * Holds one page of points-shop goods: a state flag, a message, the page number, the page count
 * and the page's items. Each item gives its id, name, points price, activity type and stock. Its
 * toString joins the name and the price for display.
 */
package com.dd2007.app.ddlife2018.okhttp3.entity.bean;

import com.dd2007.app.ddlife2018.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the goods of the points shop.
 */
public class IntegralAueryItemsPreferentialBean extends BaseEntity {
    private boolean state;
    private String msg;
    private int pageNum;
    private int pageCount;
    private List<DataBean> data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** A goods item; activityType 6 = goods, 7 = cash coupon. */
    public static class DataBean implements Serializable {
        private String id;
        private String itemName;
        private int integral;
        private int activityType;
        private int stock;

        public String getId() {
            return id;
        }

        public String getItemName() {
            return itemName;
        }

        public int getIntegral() {
            return integral;
        }

        /**
         * The value is an int, so compare it with 6 or 7 directly.
         */
        public int getActivityType() {
            return activityType;
        }

        public int getStock() {
            return stock;
        }

        @Override
        public String toString() {
            // For example, an item "Rice" at 200 points prints as "Rice 200积分"; a null name prints
            // as "null 200积分".
            return itemName + " " + integral + "积分";
        }
    }
}
