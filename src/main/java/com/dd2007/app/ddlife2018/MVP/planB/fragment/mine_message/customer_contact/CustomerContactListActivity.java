/*
 * An activity that adds nothing to the PlainActivity it extends.
 */
package com.dd2007.app.ddlife2018.MVP.planB.fragment.mine_message.customer_contact;

public class CustomerContactListActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {}
