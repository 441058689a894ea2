// Stand-in for JShare (JIGUANG share SDK, cn.jiguang.share), which is not served: only the members the app
// calls. Sharing answers as when the other app is not installed on the device.
package cn.jiguang.share.android.api;

import java.util.HashMap;

public interface PlatActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> data);

    void onError(Platform platform, int action, int errorCode, Throwable error);

    void onCancel(Platform platform, int action);
}
