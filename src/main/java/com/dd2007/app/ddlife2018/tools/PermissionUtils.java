package com.dd2007.app.ddlife2018.tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The permission screens the settings open: showing over other apps (the floating window).
 */
public class PermissionUtils {
    /** Request code of the screen where the app is let show over other apps. */
    public static final int REQUEST_SUSPEND = 2001;

    /** Told when the user comes back from a permission screen this class opened. */
    public interface UpdateCallback {
        /** The permission is now granted. */
        void onUpdateStarted();

        /** The user came back without granting it. */
        void onUpdateFinished();
    }

    public static void openSuspendSettings(Activity activity) {
        activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())), REQUEST_SUSPEND);
    }

    /** Hands the result of a screen this class opened to the callback; other results are left alone. */
    public static void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data, UpdateCallback callback) {
        if (requestCode != REQUEST_SUSPEND) {
            return;
        }
        if (Settings.canDrawOverlays(activity)) {
            callback.onUpdateStarted();
        } else {
            callback.onUpdateFinished();
        }
    }
}
