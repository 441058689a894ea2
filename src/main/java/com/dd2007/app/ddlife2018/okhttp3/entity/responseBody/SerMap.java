/*
 * Wraps a HashMap so it travels as one Serializable object. Writing it out fails if any stored
 * value is not itself Serializable.
 */
package com.dd2007.app.ddlife2018.okhttp3.entity.responseBody;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A map handed through an Intent's Bundle.
 */
public class SerMap implements Serializable {
    private HashMap<String, Object> map;

    public HashMap<String, Object> getMap() {
        return map;
    }

    public void setMap(HashMap<String, Object> map) {
        this.map = map;
    }
}
