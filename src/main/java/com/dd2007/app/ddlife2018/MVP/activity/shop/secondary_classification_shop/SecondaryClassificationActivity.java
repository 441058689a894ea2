package com.dd2007.app.ddlife2018.MVP.activity.shop.secondary_classification_shop;

/**
 * 商品分类: a screen the app only opens; it shows its title and what it was handed.
 */
public class SecondaryClassificationActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {
}
