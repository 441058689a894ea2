package com.dd2007.app.ddlife2018.MVP.activity.shop.shop_details;

/**
 * 商品详情: a screen the app only opens; it shows its title and what it was handed.
 */
public class ShopDetailsActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {
}
