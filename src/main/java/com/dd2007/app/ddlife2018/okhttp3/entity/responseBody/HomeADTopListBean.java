package com.dd2007.app.ddlife2018.okhttp3.entity.responseBody;

/**
 * The home's top banner ads, as the planB home contract names them.
 */
public class HomeADTopListBean {
    public static class DataBean {
    }
}
