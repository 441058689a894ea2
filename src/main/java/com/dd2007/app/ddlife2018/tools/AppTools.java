package com.dd2007.app.ddlife2018.tools;

import android.content.Context;

/**
 * Small helpers shared by the screens.
 */
public class AppTools {

    /**
     * An ID-card number to show: whole when show is true, else with all but the first 4 and the last 4
     * characters masked ("3201**********1234"). Null gives "".
     */
    public static String hideId(String idCard, boolean show) {
        if (idCard == null) {
            return "";
        }
        if (show || idCard.length() <= 8) {
            return idCard;
        }
        StringBuilder masked = new StringBuilder(idCard.substring(0, 4));
        for (int i = 4; i < idCard.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(idCard.substring(idCard.length() - 4)).toString();
    }

    /**
     * Counts a use of a module for the analytics service (Umeng event umengEventId, module modularCode).
     * Analytics is not built into this app (its stand-in records nothing), so nothing is recorded.
     */
    public static void userOperationStats(Context context, String modularCode, String umengEventId) {
    }
}
