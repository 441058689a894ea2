package com.dd2007.app.ddlife2018.MVP.planA.fragment.main_smart_recharge;

/**
 * 扫码充电: a screen the app only opens; it shows its title and what it was handed.
 */
public class MainSmartRechargeActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {
}
