package com.dd2007.app.ddlife2018.MVP.activity.shopMarket.vieBuyingSearch;

/**
 * 抢购搜索: a screen the app only opens; it shows its title and what it was handed.
 */
public class VieBuyingSearchActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {
}
