package com.dd2007.app.ddlife2018.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserHomeBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Small values kept on the device: switches, the search histories and the current house's id.
 */
public class HistoryStore {
    /** The newest searches kept per history. */
    private static final int MAX_RECORDS = 10;
    private static final String DEFAULT_RECORDS = "search_record_default";

    private static SharedPreferences sp() {
        return BaseApplication.getContext().getSharedPreferences("history", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /** A search history, newest first. */
    public static List<String> getRecords(String key) {
        List<String> records = GsonUtils.getInstance().fromJson(sp().getString(key, null), new TypeToken<List<String>>() {
        }.getType());
        return records == null ? new ArrayList<String>() : records;
    }

    /** Puts a search first in its history (once); null clears the history. */
    public static void saveRecord(String key, String value) {
        if (value == null) {
            sp().edit().remove(key).apply();
            return;
        }
        List<String> records = getRecords(key);
        records.remove(value);
        records.add(0, value);
        while (records.size() > MAX_RECORDS) {
            records.remove(records.size() - 1);
        }
        sp().edit().putString(key, GsonUtils.getInstance().toJson(records)).apply();
    }

    /** The history of searches made outside the market modes. */
    public static List<String> getDefaultRecords() {
        return getRecords(DEFAULT_RECORDS);
    }

    public static void saveDefaultRecord(String value) {
        saveRecord(DEFAULT_RECORDS, value);
    }

    /** The id of the current house, or "" when none is chosen. */
    public static String getCurrentHomeId() {
        UserHomeBean.DataBean home = BaseApplication.getHomeDetailBean();
        return home == null || home.getId() == null ? "" : home.getId();
    }
}
