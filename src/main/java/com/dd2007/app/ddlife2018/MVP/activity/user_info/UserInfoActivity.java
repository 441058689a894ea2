package com.dd2007.app.ddlife2018.MVP.activity.user_info;

/**
 * 个人信息: a screen the code only opens; it shows its title and what it was handed.
 */
public class UserInfoActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {
}
