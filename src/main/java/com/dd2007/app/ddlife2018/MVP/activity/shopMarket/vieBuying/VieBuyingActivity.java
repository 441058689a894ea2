package com.dd2007.app.ddlife2018.MVP.activity.shopMarket.vieBuying;

/**
 * 限时抢购: a screen the app only opens; it shows its title and what it was handed.
 */
public class VieBuyingActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {
}
