package com.dd2007.app.ddlife2018.okhttp3.entity.bean;

/**
 * Asks the smart page to show its charging tab.
 */
public class ToChargeEvent {
}
