// Stand-in for the Baidu OCR SDK (com.baidu.ocr), which is not built into this app: it hands out a local
// token and recognises nothing, so ID-card fields are typed by hand.
package com.baidu.ocr.sdk.model;

/** One recognised text. */
public class Word {
    private final String words;

    public Word(String words) {
        this.words = words;
    }

    @Override
    public String toString() {
        return words;
    }
}
