/*
 * Shares one default-configured Gson across the app; Gson instances can safely be used from
 * several threads.
 */
package com.dd2007.app.ddlife2018.tools;

import com.google.gson.Gson;

/**
 * The app's one Gson.
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static Gson getInstance() {
        return GSON;
    }
}
