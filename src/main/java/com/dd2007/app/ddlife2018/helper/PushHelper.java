package com.dd2007.app.ddlife2018.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dd2007.app.ddlife2018.tools.LogUtils;

import java.util.Map;

/**
 * Opens the in-app page that a message or a notification names.
 */
public class PushHelper {
    private static final PushHelper INSTANCE = new PushHelper();

    public static PushHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the activity whose full class name is androidJumpAddress, with params as its String
     * extras. A name that is no activity of this app opens nothing.
     */
    public void appOpenActivity(Context context, Map<String, String> params, String androidJumpAddress) {
        Intent intent = new Intent().setClassName(context, androidJumpAddress.trim());
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            LogUtils.i("未知页面: " + androidJumpAddress);
            return;
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
