/*
 * Stand-in for yanzhenjie recyclerview-swipe 1.x (com.yanzhenjie:recyclerview-swipe): the served
 * 1.x builds sit on the old support RecyclerView, the app uses androidx. Only the members the app
 * calls.
 */
package com.yanzhenjie.recyclerview.swipe;

import java.util.ArrayList;
import java.util.List;

/** The items of one side's menu. */
public class SwipeMenu {
    private final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return items;
    }

    public boolean hasMenuItems() {
        return !items.isEmpty();
    }
}
