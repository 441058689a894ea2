package com.dd2007.app.ddlife2018.MVP.planA.activity.one_card.balance_detailed;

/**
 * The balance records of a card: shows what it was handed.
 */
public class BalanceRecordListCommonActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {
}
