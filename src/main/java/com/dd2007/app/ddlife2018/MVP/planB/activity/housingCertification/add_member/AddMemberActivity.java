/*
 * Screen shell whose behaviour comes wholly from PlainActivity.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.housingCertification.add_member;

public class AddMemberActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {}
