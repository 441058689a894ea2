// Stand-in for the Baidu OCR SDK (com.baidu.ocr), which is not built into this app: it hands out a local
// token and recognises nothing, so ID-card fields are typed by hand.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

public class OCR {
    private static OCR instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String token;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /** License-file mode: the token is made on the device; the answer comes on the main thread. */
    public void initAccessToken(final OnResultListener<AccessToken> listener, Context context) {
        token = "local-license";
        main.post(() -> listener.onResult(new AccessToken(token)));
    }

    /** The local license of the camera's quality check; null before initAccessToken. */
    public String getLicense() {
        return token;
    }

    /** Recognises nothing: the answer is always an error, on the main thread. */
    public void recognizeIDCard(IDCardParams params, final OnResultListener<IDCardResult> listener) {
        main.post(() -> listener.onError(new OCRError(OCRError.NO_RECOGNITION, "ID-card recognition is not built into this app")));
    }
}
