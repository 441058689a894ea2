package com.dd2007.app.ddlife2018.MVP.activity.shopMarket.NewExclusive;

/**
 * 新人专享: a screen the app only opens; it shows its title and what it was handed.
 */
public class NewExclusiveActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {
}
