package com.dd2007.app.ddlife2018.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root of every screen; a screen may turn its swipe-back gesture off.
 */
public class SwipeBackLayout extends FrameLayout {
    private boolean enableGesture = true;

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableGesture(boolean enableGesture) {
        this.enableGesture = enableGesture;
    }
}
