/*
 * Declares an activity that adds no members to its PlainActivity base.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.update_password;

public class SetPasswordActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {}
