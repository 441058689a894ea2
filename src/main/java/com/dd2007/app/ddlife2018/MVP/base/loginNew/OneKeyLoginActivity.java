/*
 * An empty screen that takes all its behaviour from PlainActivity.
 */
package com.dd2007.app.ddlife2018.MVP.base.loginNew;

public class OneKeyLoginActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {}
