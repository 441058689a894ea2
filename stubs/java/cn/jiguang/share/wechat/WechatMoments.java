// Stand-in for JiGuang JShare (cn.jiguang.share): the WechatMoments platform's name.
package cn.jiguang.share.wechat;

public class WechatMoments {
    public static final String Name = "WechatMoments";
}
