// Stand-in for JShare (JIGUANG share SDK, cn.jiguang.share), which is not served: only the members the app
// calls. Sharing answers as when the other app is not installed on the device.
package cn.jiguang.share.android.api;

public class Platform {
    public static final int ACTION_SHARE = 9;

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
