package com.dd2007.app.ddlife2018.okhttp3.entity.bean;

import java.io.Serializable;
import java.util.HashMap;

/**
 * What the pay portal needs: the address that creates the order and its parameters.
 */
public class PayMapBean implements Serializable {
    private String url;
    private HashMap<String, String> map;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public HashMap<String, String> getMap() {
        return map;
    }

    public void setMap(HashMap<String, String> map) {
        this.map = map;
    }
}
