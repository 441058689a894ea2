package com.dd2007.app.ddlife2018.MVP.planA.activity.smart;

/**
 * The result of a charging-card payment: shows what it was handed.
 */
public class PayResultActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {
}
