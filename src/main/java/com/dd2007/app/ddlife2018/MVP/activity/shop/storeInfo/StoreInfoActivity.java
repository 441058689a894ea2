package com.dd2007.app.ddlife2018.MVP.activity.shop.storeInfo;

/**
 * 店铺: a screen the app only opens; it shows its title and what it was handed.
 */
public class StoreInfoActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {
}
