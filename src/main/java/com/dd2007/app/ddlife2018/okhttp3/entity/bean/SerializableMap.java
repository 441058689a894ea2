/*
 * Boxes a string-to-string HashMap in a Serializable holder so it can be put into a Bundle;
 * toString prints the map, or the text "null" when no map is set.
 */
package com.dd2007.app.ddlife2018.okhttp3.entity.bean;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A map that can travel in a Bundle.
 */
public class SerializableMap implements Serializable {
    private HashMap<String, String> map;

    public HashMap<String, String> getMap() {
        return map;
    }

    public void setMap(HashMap<String, String> map) {
        this.map = map;
    }

    @Override
    public String toString() {
        return String.valueOf(map);
    }
}
