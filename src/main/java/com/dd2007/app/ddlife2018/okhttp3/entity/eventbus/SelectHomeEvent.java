package com.dd2007.app.ddlife2018.okhttp3.entity.eventbus;

/**
 * Posted when the user has picked another house.
 */
public class SelectHomeEvent {
}
