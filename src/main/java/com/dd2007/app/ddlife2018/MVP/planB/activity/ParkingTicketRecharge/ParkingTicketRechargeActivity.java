package com.dd2007.app.ddlife2018.MVP.planB.activity.ParkingTicketRecharge;

/**
 * Buying more discount-ticket stock (navigation target; extras title, univalent, merchantId, parkingId).
 */
public class ParkingTicketRechargeActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {
}
