/*
 * Pairs an int icon id with a name, both fixed in the constructor; having no setters, they cannot
 * change later.
 */
package com.dd2007.app.ddlife2018.okhttp3.entity.bean;

/**
 * A shortcut: its icon and its name.
 */
public class OtherFunBean {
    private final int iconRes;
    private final String name;

    public OtherFunBean(int iconRes, String name) {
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
