/*
 * Stands in for vehicle-keyboard-android (com.parkingwang:keyboard), not served by Maven Central:
 * only the members the app calls.
 */
package com.parkingwang.keyboard;

/** Told of every change of the plate being typed. */
public interface OnInputChangedListener {
    void onChanged(String number, boolean isMaxLength);

    /** The plate is complete: typed to its full length (auto) or confirmed with the OK key. */
    void onCompleted(String number, boolean isAutoCompleted);
}
