package com.dd2007.app.ddlife2018.MVP.activity.shopIntegral.integralConvert;

/**
 * 现金券兑换: a screen the code only opens; it shows its title and what it was handed.
 */
public class IntegralCashCouponActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {
}
