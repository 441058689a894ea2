package com.dd2007.app.ddlife2018.MVP.activity.main_home.wynotice;

/**
 * 公告通知: a screen the app only opens; it shows its title and what it was handed.
 */
public class WYNoticeActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {
}
