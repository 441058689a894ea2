package com.dd2007.app.ddlife2018.MVP.planA.activity.smart.FaceCollect.FaceCollectHomeNew;

/**
 * 人脸采集: a screen the app only opens; it shows its title and what it was handed.
 */
public class FaceCollectHomeNewActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {
}
