/*
 * Holds only empty nested types, with no fields or methods.
 */
package com.dd2007.app.ddlife2018.okhttp3.entity.bean;

/**
 * Month-card packages.
 */
public class MonthCardPackage {
    public static class DataDTO {
        public static class MonthMoneyDTO {
        }
    }
}
