package com.dd2007.app.ddlife2018.okhttp3.entity.responseBody;

/**
 * The user's door locks, kept on the device.
 */
public class MyLocksResponse {
    public static class DataBean {
    }
}
