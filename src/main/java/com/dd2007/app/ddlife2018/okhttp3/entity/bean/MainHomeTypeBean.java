package com.dd2007.app.ddlife2018.okhttp3.entity.bean;

/**
 * An item of the home's property-service grid: its icon and name.
 */
public class MainHomeTypeBean {
    private final int iconRes;
    private final String name;

    public MainHomeTypeBean(int iconRes, String name) {
        this.iconRes = iconRes;
        this.name = name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }
}
