package com.dd2007.app.ddlife2018.tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

/**
 * The answer of the system's "draw over other apps" settings page.
 */
public class WindowPermissionCheck {
    /** Request code under which the overlay settings page is opened. */
    public static final int REQUEST_CODE_OVERLAY = 0x5100;

    public interface OnWindowPermissionListener {
        void onSuccess();

        void onFailure();
    }

    /** Tells the listener whether the overlay right was granted, for the overlay request only. */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, OnWindowPermissionListener listener) {
        if (requestCode != REQUEST_CODE_OVERLAY || listener == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity)) {
            listener.onSuccess();
        } else {
            listener.onFailure();
        }
    }
}
