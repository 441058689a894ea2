package com.dd2007.app.ddlife2018.okhttp3.entity.eventbus;

/**
 * A card balance has changed: screens showing it reload.
 */
public class EventOneCardRefresh {
}
