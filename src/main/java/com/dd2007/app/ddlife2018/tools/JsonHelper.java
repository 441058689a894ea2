/*
 * Wraps a default-configured Gson in an eagerly created singleton and exposes only serialization
 * through it.
 */
package com.dd2007.app.ddlife2018.tools;

import com.google.gson.Gson;

/**
 * Writes objects as JSON.
 */
public class JsonHelper {
    private static final JsonHelper INSTANCE = new JsonHelper();
    private final Gson gson = new Gson();

    public static JsonHelper getInstance() {
        return INSTANCE;
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }
}
