package com.dd2007.app.ddlife2018.base;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Base of the response beans: parses a JSON answer into a bean.
 */
public class BaseEntity implements Serializable {
    private static final Gson GSON = new Gson();

    /**
     * Returns null when the text is no JSON of that shape.
     */
    public static <T> T parseToT(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }
}
