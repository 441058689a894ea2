// Stand-in for the Baidu OCR SDK (com.baidu.ocr), which is not built into this app: it hands out a local
// token and recognises nothing, so ID-card fields are typed by hand.
// The camera screen takes no photo here: it closes at once, cancelled.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;

public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
