/*
 * Adds no members; everything this activity does comes from PlainActivity.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.message.settingsCare;

public class CareSettingsActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {}
