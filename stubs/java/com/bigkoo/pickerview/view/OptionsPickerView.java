/*
 * Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView, not served by Maven
 * Central): the options picker as a list dialog with one choice and a confirm button. Only the
 * members the app calls.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/** Shows the first-level options; "确定" hands the chosen index to the listener. */
public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<T> options1Items;
    private int selected;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        if (options1Items == null || selected >= options1Items.size()) {
            selected = 0;
        }
    }

    public void show() {
        CharSequence[] labels = new CharSequence[options1Items == null ? 0 : options1Items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(options1Items.get(i));
        }
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(labels, selected, (d, which) -> selected = which)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> {
                    if (listener != null && labels.length > 0) {
                        listener.onOptionsSelect(selected, 0, 0, null);
                    }
                })
                .show();
    }
}
