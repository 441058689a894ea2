/*
 * Stand-in for yanzhenjie recyclerview-swipe 1.x (com.yanzhenjie:recyclerview-swipe): the served
 * 1.x builds sit on the old support RecyclerView, the app uses androidx. Only the members the app
 * calls.
 */
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.Color;

/** One menu button: background, text, text colour and size in pixels. */
public class SwipeMenuItem {
    final Context context;
    int background;
    String text;
    int textColor = Color.WHITE;
    int width;
    int height;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem setBackground(int resId) {
        this.background = resId;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }
}
