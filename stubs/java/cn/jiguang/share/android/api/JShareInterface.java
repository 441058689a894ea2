// Stand-in for JShare (JIGUANG share SDK, cn.jiguang.share), which is not served: only the members the app
// calls. Sharing answers as when the other app is not installed on the device.
package cn.jiguang.share.android.api;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class JShareInterface {
    /** Error code of a share whose platform app is not installed. */
    static final int ERROR_NOT_INSTALLED = 40009;

    /**
     * Shares to a platform. No platform app is installed here, so the listener gets onError with
     * 40009 on the main thread; the share asked for is written to the log (tag JShare).
     */
    public static void share(String platformName, ShareParams params, final PlatActionListener listener) {
        Log.i("JShare", "share to " + platformName + ": type=" + params.getShareType() + " title=" + params.getTitle()
                + " text=" + params.getText() + " url=" + params.getUrl());
        final Platform platform = new Platform(platformName);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(platform, Platform.ACTION_SHARE, ERROR_NOT_INSTALLED,
                            new Throwable(platform.getName() + " 客户端未安装"));
                }
            }
        });
    }
}
