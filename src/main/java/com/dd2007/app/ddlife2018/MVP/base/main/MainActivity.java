package com.dd2007.app.ddlife2018.MVP.base.main;

import com.dd2007.app.ddlife2018.base.PlainActivity;

/**
 * The main screen.
 */
public class MainActivity extends PlainActivity {
}
