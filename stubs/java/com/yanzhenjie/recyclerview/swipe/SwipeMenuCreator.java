/*
 * Stand-in for yanzhenjie recyclerview-swipe 1.x (com.yanzhenjie:recyclerview-swipe): the served
 * 1.x builds sit on the old support RecyclerView, the app uses androidx. Only the members the app
 * calls.
 */
package com.yanzhenjie.recyclerview.swipe;

/** Builds the menus of a row of the given view type. */
public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}
