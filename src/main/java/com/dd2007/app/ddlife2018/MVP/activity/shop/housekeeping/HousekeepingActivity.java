package com.dd2007.app.ddlife2018.MVP.activity.shop.housekeeping;

/**
 * 家政服务: a screen the app only opens; it shows its title and what it was handed.
 */
public class HousekeepingActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {
}
