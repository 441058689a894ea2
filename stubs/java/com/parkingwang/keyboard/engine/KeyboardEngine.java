/*
 * Stands in for vehicle-keyboard-android (com.parkingwang:keyboard), not served by Maven Central:
 * only the members the app calls.
 */
package com.parkingwang.keyboard.engine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Which keys the keyboard offers for each position of a plate. */
public class KeyboardEngine {
    /** Provinces (and embassy/consulate plates) for the first character. */
    public static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领";
    /** Letters of plates (no I, no O). */
    public static final String LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ";
    public static final String DIGITS = "1234567890";
    public static final String OK = "确定";
    public static final String DELETE = "删除";

    private boolean hideOKKey;

    public void setHideOKKey(boolean hideOKKey) {
        this.hideOKKey = hideOKKey;
    }

    public boolean isHideOKKey() {
        return hideOKKey;
    }

    /** The character keys for the character at index (0 = province, 1 = city letter, then letters and digits). */
    public List<String> keysAt(int index) {
        String chars = index == 0 ? PROVINCES : index == 1 ? LETTERS : DIGITS + LETTERS;
        List<String> keys = new ArrayList<>();
        for (char c : chars.toCharArray()) keys.add(String.valueOf(c));
        return keys;
    }

    /** The function keys shown after the character keys. */
    public List<String> functionKeys() {
        return hideOKKey ? Arrays.asList(DELETE) : Arrays.asList(DELETE, OK);
    }
}
