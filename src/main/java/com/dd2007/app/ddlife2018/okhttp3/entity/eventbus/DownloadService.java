package com.dd2007.app.ddlife2018.okhttp3.entity.eventbus;

/**
 * Event: a download service is wanted.
 */
public class DownloadService {
}
