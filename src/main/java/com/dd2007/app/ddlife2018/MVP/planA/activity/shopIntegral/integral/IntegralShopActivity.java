package com.dd2007.app.ddlife2018.MVP.planA.activity.shopIntegral.integral;

/**
 * 积分商城: a screen the app only opens; it shows its title and what it was handed.
 */
public class IntegralShopActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {
}
