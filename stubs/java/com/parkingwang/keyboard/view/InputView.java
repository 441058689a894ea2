/*
 * Stands in for vehicle-keyboard-android (com.parkingwang:keyboard), not served by Maven Central:
 * only the members the app calls.
 */
package com.parkingwang.keyboard.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A row of eight cells showing the plate typed; the eighth is the new-energy character. */
public class InputView extends LinearLayout {
    public static final int CELLS = 8;

    /** Told which cell was tapped. */
    public interface OnCellClickListener {
        void onCellClick(int index);
    }

    private final TextView[] cells = new TextView[CELLS];
    private String number = "";
    private int selected;
    private OnCellClickListener cellClickListener;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < CELLS; i++) {
            final int index = i;
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            cell.setTextColor(Color.BLACK);
            cell.setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics()));
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cellClickListener != null) cellClickListener.onCellClick(index);
                }
            });
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            cells[i] = cell;
        }
        render();
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number == null ? "" : number;
        render();
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int index) {
        selected = Math.max(0, Math.min(index, CELLS - 1));
        render();
    }

    public void setOnCellClickListener(OnCellClickListener listener) {
        cellClickListener = listener;
    }

    private void render() {
        for (int i = 0; i < CELLS; i++) {
            cells[i].setText(i < number.length() ? String.valueOf(number.charAt(i)) : "");
            cells[i].setBackgroundColor(i == selected ? Color.parseColor("#DDEBFF") : Color.parseColor(i == CELLS - 1 ? "#EAF7EE" : "#F4F4F4"));
        }
    }
}
