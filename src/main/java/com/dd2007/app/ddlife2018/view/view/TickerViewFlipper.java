package com.dd2007.app.ddlife2018.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * The home's message ticker: turns to the next message only when it holds messages, so an empty ticker that
 * was started does nothing (Robolectric's ViewAnimator would divide by its child count).
 */
public class TickerViewFlipper extends ViewFlipper {
    public TickerViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void showNext() {
        if (getChildCount() > 0) {
            super.showNext();
        }
    }
}
