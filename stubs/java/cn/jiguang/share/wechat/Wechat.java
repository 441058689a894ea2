// Stand-in for JShare (JIGUANG share SDK, cn.jiguang.share), which is not served: only the members the app
// calls. Sharing answers as when the other app is not installed on the device.
package cn.jiguang.share.wechat;

public class Wechat {
    public static final String Name = "Wechat";
}
