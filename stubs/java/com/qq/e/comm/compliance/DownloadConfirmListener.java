/*
 * Stand-in for the Tencent ad SDK (com.qq.e), which is not rebuilt here: the listener asked before an ad's download.
 */
package com.qq.e.comm.compliance;

import android.app.Activity;

public interface DownloadConfirmListener {
    void onDownloadConfirm(Activity activity, int scenes, String infoUrl, Runnable confirm);
}
