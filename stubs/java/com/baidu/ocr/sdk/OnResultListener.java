// Stand-in for the Baidu OCR SDK (com.baidu.ocr), which is not built into this app: it hands out a local
// token and recognises nothing, so ID-card fields are typed by hand.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
