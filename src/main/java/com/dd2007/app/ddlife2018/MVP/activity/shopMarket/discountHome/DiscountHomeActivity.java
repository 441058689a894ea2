package com.dd2007.app.ddlife2018.MVP.activity.shopMarket.discountHome;

/**
 * 必买清单: a screen the app only opens; it shows its title and what it was handed.
 */
public class DiscountHomeActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {
}
