package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.smartRechargeNew.SmartQuery;

/**
 * Charging consumption (type 0) or recharge (type 1) records: shows what it was handed.
 */
public class SmartQueryActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {
}
