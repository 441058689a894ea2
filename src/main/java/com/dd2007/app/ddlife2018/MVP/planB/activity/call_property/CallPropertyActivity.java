package com.dd2007.app.ddlife2018.MVP.planB.activity.call_property;

/**
 * 呼叫物业: a screen the app only opens; it shows its title and what it was handed.
 */
public class CallPropertyActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {
}
