// Stand-in for the Baidu OCR SDK (com.baidu.ocr), which is not built into this app: it hands out a local
// token and recognises nothing, so ID-card fields are typed by hand.
package com.baidu.ocr.sdk.model;

/** The fields of an ID card's front side. */
public class IDCardResult {
    private Word idNumber;
    private Word gender;
    private Word ethnic;
    private Word birthday;
    private Word address;

    public Word getIdNumber() {
        return idNumber;
    }

    public Word getGender() {
        return gender;
    }

    public Word getEthnic() {
        return ethnic;
    }

    public Word getBirthday() {
        return birthday;
    }

    public Word getAddress() {
        return address;
    }
}
