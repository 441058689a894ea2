package com.dd2007.app.ddlife2018.MVP.planA.activity.one_card.balance_turn_out;

/**
 * Turning a card's balance out to another card: shows what it was handed.
 */
public class BalanceTurnOutActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {
}
