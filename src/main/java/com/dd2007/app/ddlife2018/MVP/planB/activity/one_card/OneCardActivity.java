package com.dd2007.app.ddlife2018.MVP.planB.activity.one_card;

/**
 * The user's one-cards.
 */
public class OneCardActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {
}
