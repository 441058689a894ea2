// Stand-in for JiGuang JShare (cn.jiguang.share), the share and social sign-in SDK, which is not
// rebuilt here. It answers every request as the SDK does when the other app (WeChat, QQ) is not
// installed on the device: onError with code 40009.
package cn.jiguang.share.android.api;

public class JShareInterface {
    /** The SDK's error code for "the platform's app is not installed". */
    public static final int ERROR_CLIENT_NOT_INSTALLED = 40009;

    public static void getUserInfo(String platformName, AuthListener listener) {
        Platform platform = new Platform(platformName);
        if (listener != null) {
            listener.onError(platform, Platform.ACTION_USER_INFO, ERROR_CLIENT_NOT_INSTALLED, notInstalled(platformName));
        }
    }

    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        Platform platform = new Platform(platformName);
        if (listener != null) {
            listener.onError(platform, Platform.ACTION_SHARE, ERROR_CLIENT_NOT_INSTALLED, notInstalled(platformName));
        }
    }

    private static Throwable notInstalled(String platformName) {
        return new Throwable(platformName + " 客户端未安装");
    }
}
