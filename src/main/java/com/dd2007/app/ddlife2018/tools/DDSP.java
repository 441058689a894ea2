/*
 * Reads and writes single values in one private SharedPreferences file named "ddsp", each under
 * its own fixed key. Every getter supplies its own default for a missing key, and every setter
 * writes with apply(), which updates memory at once and writes to disk in the background.
 */
package com.dd2007.app.ddlife2018.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.dd2007.app.ddlife2018.base.BaseApplication;

/**
 * The app's settings and small stored values.
 */
public class DDSP {
    /**
     * Looked up again on every call through BaseApplication.getContext(), so the class keeps no
     * state and needs no set-up of its own.
     */
    private static SharedPreferences sp() {
        return BaseApplication.getContext().getSharedPreferences("ddsp", Context.MODE_PRIVATE);
    }

    /** True until the privacy terms are agreed. */
    public static boolean getIsFirstGo() {
        // A fresh install, with nothing stored under the key, reads as true.
        return sp().getBoolean("isFirstGo", true);
    }

    public static void setIsFirstGo(boolean isFirstGo) {
        sp().edit().putBoolean("isFirstGo", isFirstGo).apply();
    }

    public static boolean getIsLocation() {
        // Reads as false until setIsLocation(true) has been stored.
        return sp().getBoolean("isLocation", false);
    }

    public static void setIsLocation(boolean isLocation) {
        sp().edit().putBoolean("isLocation", isLocation).apply();
    }

    /** The home's ads as JSON (AdListResponse). */
    public static String getHomeAdsenseData() {
        // Returns an empty string when no ads were saved, so callers that parse it must handle
        // that case.
        return sp().getString("homeAdsenseData", "");
    }

    public static void saveHomeAdsenseData(String json) {
        sp().edit().putString("homeAdsenseData", json).apply();
    }

    /** "phone-" (the password is not kept), or "-" when none is kept. */
    public static String getUserAccount() {
        return sp().getString("userAccount", "-");
    }

    public static void saveUserAccount(String account) {
        sp().edit().putString("userAccount", account).apply();
    }

    public static void savePhonePassword(String phonePassword) {
        sp().edit().putString("phonePassword", phonePassword).apply();
    }

    public static void setLoginPermissionsRefuse(boolean refuse) {
        sp().edit().putBoolean("loginPermissionsRefuse", refuse).apply();
    }

    public static String getIntegralName() {
        // The default applies while nothing is stored under the key; this class has no setter for
        // it.
        return sp().getString("integralName", "积分");
    }

    /**
     * Returns an empty string while nothing is stored; this class has no setter for it either.
     */
    public static String getSmartOperatorId() {
        return sp().getString("smartOperatorId", "");
    }
}
