package com.dd2007.app.ddlife2018.MVP.base.LBS;

import android.content.Context;

import com.baidu.location.LocationClient;

/**
 * Hands out the location client.
 */
public class BaiduLBS {
    private static BaiduLBS instance;
    private final Context context;

    private BaiduLBS(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized BaiduLBS getInstance(Context context) {
        if (instance == null) {
            instance = new BaiduLBS(context);
        }
        return instance;
    }

    /** A client that locates down to the city (province, city, district, address). */
    public LocationClient initLBSClientCityLevel() {
        return new LocationClient(context);
    }
}
