/*
 * Holds the logged-in user as the log-in answer gives it: ids, name, phone, tokens, token expiry
 * and head-image link. Only the access token and its expiry have setters, so a renewed token can
 * be written into the same object while every other value stays as received. Being Serializable,
 * the whole user can be stored or passed between screens.
 */
package com.dd2007.app.ddlife2018.okhttp3.entity.bean;

import java.io.Serializable;

/**
 * The logged-in user, as the log-in answer gives it.
 */
public class UserBean implements Serializable {
    private String uid;
    private String userId;
    private String userName;
    private String phone;
    private String mobileToken;
    private String accessToken;
    private String expiresTime;
    private String headImgUrl;
    private String dianduyunUserId;
    private String dianduyunUserName;

    public String getUid() {
        return uid;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getMobileToken() {
        return mobileToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Replacing the token leaves expiresTime as it was, so call setExpiresTime as well or
     * getExpiresTime will still describe the old token.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /** Time text, yyyy-MM-dd HH:mm:ss. */
    public String getExpiresTime() {
        return expiresTime;
    }

    /**
     * Expects the same yyyy-MM-dd HH:mm:ss text the getter documents; the string is stored as
     * given, with no parsing or check.
     */
    public void setExpiresTime(String expiresTime) {
        this.expiresTime = expiresTime;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getDianduyunUserId() {
        return dianduyunUserId;
    }

    public String getDianduyunUserName() {
        return dianduyunUserName;
    }
}
