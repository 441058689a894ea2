package com.dd2007.app.ddlife2018.MVP.activity.shopIntegral.integralInvite;

/**
 * 邀请好友: a screen the code only opens; it shows its title and what it was handed.
 */
public class IntegralInviteActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {
}
