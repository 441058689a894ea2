package com.dd2007.app.ddlife2018.okhttp3.entity.bean;

import android.os.Build;

import java.util.HashMap;

/**
 * The fields every JSON request carries.
 */
public class BaseMap {
    private static final BaseMap INSTANCE = new BaseMap();

    public static BaseMap getInstance() {
        return INSTANCE;
    }

    /** A new map on each call, holding the app's common fields. */
    public HashMap<String, Object> getBaseMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appType", "ZXQ");
        map.put("clientType", "Android");
        map.put("deviceModel", Build.MODEL);
        return map;
    }
}
