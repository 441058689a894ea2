/*
 * Stand-in for yanzhenjie recyclerview-swipe 1.x (com.yanzhenjie:recyclerview-swipe): the served
 * 1.x builds sit on the old support RecyclerView, the app uses androidx. Only the members the app
 * calls.
 */
package com.yanzhenjie.recyclerview.swipe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row that scrolls sideways: the left menu, the row's own view as wide as the list, the right
 * menu. Swiping shows a menu; closeMenu scrolls back to the row.
 */
@SuppressLint("ViewConstructor")
public class SwipeMenuLayout extends HorizontalScrollView {
    private final View content;
    private final LinearLayout leftMenu;

    SwipeMenuLayout(Context context, View content, SwipeMenu left, SwipeMenu right,
                    final RecyclerView.ViewHolder holder, final SwipeMenuRecyclerView list) {
        super(context);
        this.content = content;
        setHorizontalScrollBarEnabled(false);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        leftMenu = menu(context, left, SwipeMenuRecyclerView.LEFT_DIRECTION, holder, list);
        row.addView(leftMenu);
        ViewGroup.LayoutParams contentParams = content.getLayoutParams();
        int height = contentParams == null ? ViewGroup.LayoutParams.WRAP_CONTENT : contentParams.height;
        row.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        row.addView(menu(context, right, SwipeMenuRecyclerView.RIGHT_DIRECTION, holder, list));
        // Swiping is plain HorizontalScrollView scrolling, so a drag or fling can leave a menu
        // half shown. The library, on release, snaps the menu fully open or fully shut.
        addView(row, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private LinearLayout menu(Context context, SwipeMenu menu, final int direction,
                              final RecyclerView.ViewHolder holder, final SwipeMenuRecyclerView list) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            SwipeMenuItem item = menu.getMenuItems().get(i);
            TextView button = new TextView(context);
            button.setText(item.text);
            button.setTextColor(item.textColor);
            button.setGravity(Gravity.CENTER);
            if (item.background != 0) {
                button.setBackgroundResource(item.background);
            }
            final int index = i;
            button.setOnClickListener(v -> {
                SwipeMenuItemClickListener listener = list.getSwipeMenuItemClickListener();
                if (listener != null) {
                    listener.onItemClick(new SwipeMenuBridge(this, direction, holder.getAdapterPosition(), index));
                }
            });
            layout.addView(button, new LinearLayout.LayoutParams(item.width, item.height));
        }
        return layout;
    }

    /** Scrolls back so the row's own view fills the width. */
    public void closeMenu() {
        smoothScrollTo(leftMenu.getWidth(), 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        if (width > 0 && lp.width != width) {
            lp.width = width;
            content.setLayoutParams(lp);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            scrollTo(leftMenu.getWidth(), 0);
        }
    }
}
