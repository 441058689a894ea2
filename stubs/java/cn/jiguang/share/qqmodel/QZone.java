// Stand-in for JiGuang JShare (cn.jiguang.share): the QZone platform's name.
package cn.jiguang.share.qqmodel;

public class QZone {
    public static final String Name = "QZone";
}
