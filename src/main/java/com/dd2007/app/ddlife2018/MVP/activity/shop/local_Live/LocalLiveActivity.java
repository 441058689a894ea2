package com.dd2007.app.ddlife2018.MVP.activity.shop.local_Live;

/**
 * 本地生活: a screen the app only opens; it shows its title and what it was handed.
 */
public class LocalLiveActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {
}
