package com.dd2007.app.ddlife2018.MVP.activity.shopIntegral.integralDetail;

/**
 * 积分明细: a screen the code only opens; it shows its title and what it was handed.
 */
public class IntegralDetailActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {
}
