// Stand-in for JiGuang JShare (cn.jiguang.share): a share/sign-in platform, known by its name.
package cn.jiguang.share.android.api;

public class Platform {
    public static final int ACTION_USER_INFO = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
