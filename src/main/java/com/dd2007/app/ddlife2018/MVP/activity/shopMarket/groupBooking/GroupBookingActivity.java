package com.dd2007.app.ddlife2018.MVP.activity.shopMarket.groupBooking;

/**
 * 拼团: a screen the app only opens; it shows its title and what it was handed.
 */
public class GroupBookingActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {
}
