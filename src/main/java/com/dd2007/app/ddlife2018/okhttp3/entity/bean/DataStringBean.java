package com.dd2007.app.ddlife2018.okhttp3.entity.bean;

import com.dd2007.app.ddlife2018.base.BaseEntity;

/**
 * An answer whose data is one text (e.g. the id of a created record).
 */
public class DataStringBean extends BaseEntity {
    private boolean state;
    private String msg;
    private String data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
