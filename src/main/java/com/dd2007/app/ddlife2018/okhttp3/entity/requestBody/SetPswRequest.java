package com.dd2007.app.ddlife2018.okhttp3.entity.requestBody;

import java.io.Serializable;

/**
 * Setting a password by SMS: the phone, the slide captcha's code and random string, and the SMS
 * code the user entered (dmessage).
 */
public class SetPswRequest implements Serializable {
    private String phone;
    private String code;
    private String randomstr;
    private String dmessage;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRandomstr() {
        return randomstr;
    }

    public void setRandomstr(String randomstr) {
        this.randomstr = randomstr;
    }

    public String getDmessage() {
        return dmessage;
    }

    public void setDmessage(String dmessage) {
        this.dmessage = dmessage;
    }

    @Override
    public String toString() {
        return "phone=" + phone + ", dmessage=" + dmessage;
    }
}
