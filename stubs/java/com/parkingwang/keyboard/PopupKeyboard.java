/*
 * Stands in for vehicle-keyboard-android (com.parkingwang:keyboard), not served by Maven Central:
 * only the members the app calls.
 */
package com.parkingwang.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.parkingwang.keyboard.engine.KeyboardEngine;
import com.parkingwang.keyboard.view.InputView;
import com.parkingwang.keyboard.view.KeyboardView;

/**
 * A plate keyboard that slides in at the bottom of the activity when a character of the attached
 * input view is tapped.
 */
public class PopupKeyboard {
    private final KeyboardEngine engine = new KeyboardEngine();
    private final KeyboardView keyboardView;
    private KeyboardInputController controller;
    private InputView inputView;

    public PopupKeyboard(Context context) {
        keyboardView = new KeyboardView(context, engine);
        keyboardView.setBackgroundColor(Color.parseColor("#D2D5DB"));
        keyboardView.setVisibility(View.GONE);
    }

    public void attach(final InputView inputView, final Activity activity) {
        this.inputView = inputView;
        controller = new KeyboardInputController(inputView);
        keyboardView.setController(controller);
        inputView.setOnCellClickListener(new InputView.OnCellClickListener() {
            @Override
            public void onCellClick(int index) {
                inputView.setSelected(Math.min(index, inputView.getNumber().length()));
                show(activity);
            }
        });
    }

    public KeyboardEngine getKeyboardEngine() {
        return engine;
    }

    public KeyboardInputController getController() {
        return controller;
    }

    public KeyboardView getKeyboardView() {
        return keyboardView;
    }

    public boolean isShown() {
        return keyboardView.getVisibility() == View.VISIBLE && keyboardView.getParent() != null;
    }

    public void show(Activity activity) {
        if (activity == null) return;
        if (keyboardView.getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(keyboardView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        keyboardView.update(inputView.getSelected());
        keyboardView.setVisibility(View.VISIBLE);
    }

    public void dismiss(Activity activity) {
        keyboardView.setVisibility(View.GONE);
    }
}
