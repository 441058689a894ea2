/*
 * Builds the log-in request body, where type tells which credential fields matter. The
 * three-argument constructor fills mobile, psw and type; the four-argument one fills mobile,
 * openid, type and wxName for a WeChat log-in. Neither constructor sets the captcha values, so a
 * code log-in must call setRandomstr and setCode before sending.
 */
package com.dd2007.app.ddlife2018.okhttp3.entity.requestBody;

/**
 * A log-in: type 0 phone + password, 1 phone + SMS code, 2 phone + WeChat openid.
 * For a code log-in it also carries the random string and code of the slide captcha.
 */
public class LoginRequest {
    private String mobile;
    private String psw;
    /**
     * No setter exists for type, so it is fixed by the constructor chosen.
     */
    private int type;
    private String openid;
    private String wxName;
    private String randomstr;
    private String code;

    public LoginRequest(String mobile, String psw, int type) {
        this.mobile = mobile;
        this.psw = psw;
        this.type = type;
    }

    /**
     * Argument order differs from the other constructor: openid sits where psw would, wxName comes
     * last, and psw stays null.
     */
    public LoginRequest(String mobile, String openid, int type, String wxName) {
        this.mobile = mobile;
        this.openid = openid;
        this.type = type;
        this.wxName = wxName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPsw() {
        return psw;
    }

    public void setPsw(String psw) {
        this.psw = psw;
    }

    public int getType() {
        return type;
    }

    public String getOpenid() {
        return openid;
    }

    public String getWxName() {
        return wxName;
    }

    public String getRandomstr() {
        return randomstr;
    }

    public void setRandomstr(String randomstr) {
        this.randomstr = randomstr;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
