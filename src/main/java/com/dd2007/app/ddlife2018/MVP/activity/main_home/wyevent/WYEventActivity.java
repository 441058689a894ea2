package com.dd2007.app.ddlife2018.MVP.activity.main_home.wyevent;

/**
 * 小区活动: a screen the app only opens; it shows its title and what it was handed.
 */
public class WYEventActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {
}
