/*
 * Opens the system page for this app's notification settings.
 */
package com.dd2007.app.ddlife2018.tools;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * The app's notification settings.
 */
public class NotificationUtils {
    public static void openNotificationSettings(Context context) {
        // The package extra selects which app's settings page opens.
        context.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName()));
    }
}
