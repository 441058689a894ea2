package com.dd2007.app.ddlife2018.MVP.planB.activity.smart;

/**
 * The result of a car-card payment: shows what it was handed.
 */
public class CarPayResultActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {
}
