package com.dd2007.app.ddlife2018.MVP.ad.activity.AdManage.UpVoice;

/**
 * 上传语音: a screen the code only opens; it shows its title and what it was handed.
 */
public class UpVoiceActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {
}
