/*
 * Stores the user and the selected house as JSON strings in a private SharedPreferences file named
 * "orm", using the shared Gson to write and read them. Getters return null when nothing is stored,
 * because Gson yields null for a null input.
 */
package com.dd2007.app.ddlife2018.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserHomeBean;

/**
 * Keeps the logged-in user and the chosen house on the device.
 */
public class ORMUtils {
    private static final String USER = "user";
    private static final String HOME = "selected_home";

    private static SharedPreferences store() {
        return BaseApplication.getContext().getSharedPreferences("orm", Context.MODE_PRIVATE);
    }

    public static UserBean getUserInfo() {
        return GsonUtils.getInstance().fromJson(store().getString(USER, null), UserBean.class);
    }

    /**
     * Written with apply(), so the file is written in the background, but an immediate getUserInfo
     * already sees the new value.
     */
    public static void saveUserInfo(UserBean user) {
        store().edit().putString(USER, GsonUtils.getInstance().toJson(user)).apply();
    }

    /**
     * Clearing the user also drops the selected house.
     */
    public static void clearUserInfo() {
        store().edit().remove(USER).remove(HOME).apply();
    }

    public static UserHomeBean.DataBean getSelectedHomeInfo() {
        return GsonUtils.getInstance().fromJson(store().getString(HOME, null), UserHomeBean.DataBean.class);
    }

    public static void saveSelectedHomeInfo(UserHomeBean.DataBean home) {
        store().edit().putString(HOME, GsonUtils.getInstance().toJson(home)).apply();
    }
}
