package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.MyKeysPackage.MyKeysShare;

/**
 * 访客邀约: a screen the app only opens; it shows its title and what it was handed.
 */
public class MyKeysShareActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {
}
