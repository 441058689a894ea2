package com.dd2007.app.ddlife2018.MVP.activity.main_home.complain_repairs;

/**
 * 投诉报修: a screen the app only opens; it shows its title and what it was handed.
 */
public class ComplainRepairsActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {
}
