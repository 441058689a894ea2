package com.dd2007.app.ddlife2018.MVP.activity;

/**
 * 版本更新: a screen the app only opens; it shows its title and what it was handed.
 */
public class UpdateTranparentBg extends com.dd2007.app.ddlife2018.base.PlainActivity {
}
