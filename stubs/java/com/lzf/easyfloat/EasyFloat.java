/*
 * Small replacement for EasyFloat 1.x (com.lzf.easyfloat), which Maven Central does not serve: only the lookup
 * and hiding of an activity's floating window by tag, the calls this app makes. This app never shows a floating
 * window, so there is none to find or hide.
 */
package com.lzf.easyfloat;

import android.app.Activity;
import android.view.View;

public class EasyFloat {
    /** The activity's floating window of that tag, or null: no window is ever shown. */
    public static View getFloatView(Activity activity, String tag) {
        return null;
    }

    /** Hides the activity's floating window of that tag, if it has one. */
    public static void hide(Activity activity, String tag) {
        View view = getFloatView(activity, tag);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
