package com.dd2007.app.ddlife2018.view.planA.dialog;

/**
 * The planA dialog's click listener, which the module grid declares it implements.
 */
public class DDialog {
    public interface OnClickListener {
    }
}
