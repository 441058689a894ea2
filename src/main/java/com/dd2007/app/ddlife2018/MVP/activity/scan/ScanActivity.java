package com.dd2007.app.ddlife2018.MVP.activity.scan;

/**
 * 扫一扫: a screen the app only opens; it shows its title and what it was handed.
 */
public class ScanActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {
}
