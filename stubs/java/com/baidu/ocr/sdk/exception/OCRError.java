// Stand-in for the Baidu OCR SDK (com.baidu.ocr), which is not built into this app: it hands out a local
// token and recognises nothing, so ID-card fields are typed by hand.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    /** The request could not be recognised. */
    public static final int NO_RECOGNITION = 216630;
    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
