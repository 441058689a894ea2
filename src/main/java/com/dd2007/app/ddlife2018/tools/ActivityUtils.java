package com.dd2007.app.ddlife2018.tools;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dd2007.app.ddlife2018.okhttp3.entity.bean.IntentParameterBean;

/**
 * The app's own screen helpers: keyboard, window dimming, links to screens and system settings.
 */
public class ActivityUtils {

    public static void hideKeyboard(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /** Dims (alpha below 1) or restores (1) the window behind a popup. */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Opens the screen a link names: JSON of IntentParameterBean whose androidPath.path is the screen's class
     * name. A link to no screen of the app opens nothing.
     */
    public static void startActivityByLink(Context context, String json) {
        IntentParameterBean bean = GsonUtils.getInstance().fromJson(json, IntentParameterBean.class);
        if (bean == null || bean.getAndroidPath() == null || TextUtils.isEmpty(bean.getAndroidPath().getPath())) {
            return;
        }
        Intent intent = new Intent().setClassName(context, bean.getAndroidPath().getPath());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.e("no screen for link " + json);
        }
    }

    /** The system screen where the user lets the app start by itself (its app details). */
    public static Intent getSelfStartingIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
    }

    /** Opens the system screen where the app is let off battery optimisation. */
    public static void openBatteryOptimizationSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
    }
}
