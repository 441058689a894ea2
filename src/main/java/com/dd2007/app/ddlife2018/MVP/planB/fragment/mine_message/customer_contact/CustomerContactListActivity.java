package com.dd2007.app.ddlife2018.MVP.planB.fragment.mine_message.customer_contact;

/**
 * 客服: a screen the app only opens; it shows its title and what it was handed.
 */
public class CustomerContactListActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {
}
