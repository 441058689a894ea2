package com.dd2007.app.ddlife2018.tools;

/**
 * Fixed messages shown to the user.
 */
public class ErrorBean {
    public static final String AUTHCODE_UNLIKE = "请输入正确的验证码";
}
