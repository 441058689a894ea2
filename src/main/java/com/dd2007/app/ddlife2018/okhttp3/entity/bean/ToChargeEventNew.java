package com.dd2007.app.ddlife2018.okhttp3.entity.bean;

/**
 * Asks the home page to open charging.
 */
public class ToChargeEventNew {
}
