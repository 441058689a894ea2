// Stand-in for JiGuang JShare (cn.jiguang.share): base of the data a platform answers with.
package cn.jiguang.share.android.model;

public class BaseResponseInfo {
}
