package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.smartRechargeNew.recharge_account.raffleCode;

/**
 * The user's prize-draw codes: shows what it was handed.
 */
public class RaffleCodeChargeActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {
}
