package com.dd2007.app.ddlife2018.MVP.activity.shopIntegral.integralGoodsDetails;

/**
 * 积分商品详情: a screen the code only opens; it shows its title and what it was handed.
 */
public class IntegralGoodsDetailsActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {
}
