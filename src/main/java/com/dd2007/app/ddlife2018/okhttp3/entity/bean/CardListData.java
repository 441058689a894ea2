package com.dd2007.app.ddlife2018.okhttp3.entity.bean;

/**
 * Charging card packages.
 */
public class CardListData {
    public static class DataDTO {
    }
}
