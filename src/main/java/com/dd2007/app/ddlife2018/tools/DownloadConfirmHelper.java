package com.dd2007.app.ddlife2018.tools;

import android.app.AlertDialog;

import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * Asks the user before an ad starts a download.
 */
public class DownloadConfirmHelper {
    /** Whether the app's own confirmation replaces the ad SDK's. */
    public static boolean USE_CUSTOM_DIALOG = false;

    public static final DownloadConfirmListener DOWNLOAD_CONFIRM_LISTENER = (activity, scenes, infoUrl, confirm) ->
            new AlertDialog.Builder(activity).setMessage("是否下载该应用？")
                    .setPositiveButton("下载", (dialog, which) -> confirm.run())
                    .setNegativeButton("取消", null).show();
}
