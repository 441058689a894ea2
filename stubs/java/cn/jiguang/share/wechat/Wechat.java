// Stand-in for JiGuang JShare (cn.jiguang.share): the Wechat platform's name.
package cn.jiguang.share.wechat;

public class Wechat {
    public static final String Name = "Wechat";
}
