/*
 * Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView, not served by Maven
 * Central): the options picker as a list dialog with one choice and a confirm button. Only the
 * members the app calls.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
