/*
 * Stands in for vehicle-keyboard-android (com.parkingwang:keyboard), not served by Maven Central:
 * only the members the app calls.
 */
package com.parkingwang.keyboard.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.parkingwang.keyboard.KeyboardInputController;
import com.parkingwang.keyboard.engine.KeyboardEngine;

import java.util.ArrayList;
import java.util.List;

/** The key grid: the keys the engine offers for the selected character, ten to a row. */
public class KeyboardView extends LinearLayout {
    private static final int PER_ROW = 10;
    private final KeyboardEngine engine;
    private KeyboardInputController controller;

    public KeyboardView(Context context, KeyboardEngine engine) {
        super(context);
        this.engine = engine;
        setOrientation(VERTICAL);
    }

    public void setController(KeyboardInputController controller) {
        this.controller = controller;
    }

    /** Lays out the keys for the character at index. */
    public void update(int index) {
        removeAllViews();
        List<String> keys = new ArrayList<>(engine.keysAt(index));
        keys.addAll(engine.functionKeys());
        LinearLayout row = null;
        for (int i = 0; i < keys.size(); i++) {
            if (i % PER_ROW == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            final String key = keys.get(i);
            Button button = new Button(getContext());
            button.setText(key);
            button.setAllCaps(false);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    press(key);
                }
            });
            row.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private void press(String key) {
        if (controller == null) return;
        if (KeyboardEngine.DELETE.equals(key)) controller.onDelete();
        else if (KeyboardEngine.OK.equals(key)) controller.onOK();
        else controller.onKey(key);
        update(controller.selectedIndex());
    }
}
