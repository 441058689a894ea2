/*
 * Builds a licence-plate keyboard from plain views created in code and lays it over the bottom of
 * the activity's content frame. showKeyboard records which plate row is being edited, seeds the
 * text buffer and builds the panel on first use. Each key tap edits that buffer and reports the
 * whole new string, together with mode and tag, through keyBoardResult. The key grid switches
 * between the province page and the letter/digit page, and a province tap moves to letters on its
 * own. hideKeyboard detaches the panel and tells the activity; the built panel is kept for the
 * next show.
 */
package com.dd2007.app.ddlife2018.tools;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The in-app keyboard for licence plates: the province short names first, then letters and digits.
 * It lies over the bottom of the screen and hands every change of the plate to the activity, which
 * implements {@link KeyBoardListener}.
 */
public class KeyboardUtil {
    /** Plates hold at most this many characters. */
    public static final int MAX_LENGTH = 8;
    private static final String[] PROVINCES = {"京", "津", "沪", "渝", "冀", "豫", "云", "辽", "黑", "湘",
            "皖", "鲁", "新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋", "蒙", "陕", "吉", "闽", "贵", "粤",
            "青", "藏", "川", "宁", "琼"};
    /** Letters and digits of a plate (no I and O). */
    private static final String CHARS = "1234567890QWERTYUPASDFGHJKLZXCVBNM";

    /**
     * Implemented by the activity itself; the constructor casts the activity to this type.
     */
    public interface KeyBoardListener {
        /**
         * Receives the whole plate after every change, not a single key, along with the mode and
         * tag that were passed to showKeyboard.
         */
        void keyBoardResult(String text, int mode, String tag);

        void hideKeyboard();
    }

    private final Activity activity;
    private final KeyBoardListener listener;
    private final int type;
    private LinearLayout panel;
    private LinearLayout keys;
    /**
     * The plate being edited: cleared and reseeded on each showKeyboard, and grown by key taps
     * only up to MAX_LENGTH.
     */
    private final StringBuilder text = new StringBuilder();
    private int mode;
    /**
     * mode and tag are passed back unchanged in every keyBoardResult, so the activity knows which
     * row changed.
     */
    private String tag;
    /**
     * Records which page the grid shows; the toggle key and each key tap read it.
     */
    private boolean provinces;

    /**
     * @param activity the screen, which must implement KeyBoardListener
     * @param type     the keyboard's kind (2: licence plates)
     */
    public KeyboardUtil(Activity activity, int type) {
        this.activity = activity;
        // Throws ClassCastException when the activity does not implement KeyBoardListener.
        this.listener = (KeyBoardListener) activity;
        this.type = type;
    }

    /** Hides the system keyboard, which this one replaces. */
    public void hideSoftInputMethod() {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // With no focused view, the decor view's window token still identifies the window
            // whose system keyboard is hidden.
            imm.hideSoftInputFromWindow((focus != null ? focus : activity.getWindow().getDecorView()).getWindowToken(), 0);
        }
    }

    /**
     * Shows the keyboard for the plate row {@code tag}, starting from the plate it holds.
     */
    public void showKeyboard(int mode, String tag, String defaultValue) {
        this.mode = mode;
        this.tag = tag;
        // Cleared first so text from an earlier row does not carry over; a null default leaves the
        // plate empty.
        text.setLength(0);
        if (defaultValue != null) {
            text.append(defaultValue);
        }
        // The panel is built once and reused on every later show.
        if (panel == null) {
            buildPanel();
        }
        // Added only while detached, so repeated showKeyboard calls do not add the panel twice.
        if (panel.getParent() == null) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            ((FrameLayout) activity.findViewById(android.R.id.content)).addView(panel, lp);
        }
        // An empty plate opens on the province page; any other plate opens on letters and digits.
        showKeys(text.length() == 0);
    }

    public boolean isShow() {
        // Showing means the panel is attached to a parent.
        return panel != null && panel.getParent() != null;
    }

    public void hideKeyboard() {
        if (isShow()) {
            ((ViewGroup) panel.getParent()).removeView(panel);
        }
        // The activity is told even when the panel was not showing.
        listener.hideKeyboard();
    }

    private void buildPanel() {
        panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.parseColor("#D1D5DB"));
        // Clickable so taps in the gaps between keys are consumed and do not reach the views
        // beneath.
        panel.setClickable(true);
        LinearLayout bar = new LinearLayout(activity);
        // Switches the key page without changing the text.
        bar.addView(key("省份/ABC", v -> showKeys(!provinces)));
        bar.addView(key("删除", v -> {
            // Delete on an empty plate does nothing and sends no callback.
            if (text.length() > 0) {
                text.deleteCharAt(text.length() - 1);
                changed();
            }
        }));
        bar.addView(key("完成", v -> hideKeyboard()));
        panel.addView(bar);
        keys = new LinearLayout(activity);
        keys.setOrientation(LinearLayout.VERTICAL);
        panel.addView(keys);
    }

    private void showKeys(boolean showProvinces) {
        provinces = showProvinces;
        keys.removeAllViews();
        // The province page uses the array as it is; the other page splits CHARS into
        // single-character labels.
        String[] labels = showProvinces ? PROVINCES : CHARS.split("");
        LinearLayout row = null;
        for (int i = 0; i < labels.length; i++) {
            // Starts a new row every ten keys: the 31 provinces make rows of 10, 10, 10 and 1, and
            // the 34 letters and digits make rows of 10, 10, 10 and 4.
            if (i % 10 == 0) {
                row = new LinearLayout(activity);
                keys.addView(row);
            }
            // Copied into a final local so each lambda captures its own label.
            final String label = labels[i];
            row.addView(key(label, v -> {
                // Taps beyond MAX_LENGTH characters are ignored and send no callback.
                if (text.length() < MAX_LENGTH) {
                    text.append(label);
                    changed();
                    // Read at tap time, so once a province is entered the grid changes to letters
                    // and digits.
                    if (provinces) {
                        showKeys(false);
                    }
                }
            }));
        }
    }

    private void changed() {
        listener.keyBoardResult(text.toString(), mode, tag);
    }

    private TextView key(String label, View.OnClickListener click) {
        TextView key = new TextView(activity);
        key.setText(label);
        key.setGravity(Gravity.CENTER);
        key.setTextColor(Color.BLACK);
        key.setBackgroundColor(Color.WHITE);
        // Padding and margins are raw pixels, not dp.
        key.setPadding(0, 24, 0, 24);
        key.setOnClickListener(click);
        // Zero width with weight 1 gives the keys of a row equal shares, so the keys of a short
        // last row come out wider.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        lp.setMargins(3, 3, 3, 3);
        key.setLayoutParams(lp);
        return key;
    }
}
