package com.dd2007.app.ddlife2018.MVP.activity.myhouse;

/**
 * 我的房屋: a screen the code only opens; it shows its title and what it was handed.
 */
public class MyHouseActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {
}
