package com.dd2007.app.ddlife2018.view.planB.dialog;

/**
 * The planB dialog's click listener, which the module grid declares it implements.
 */
public class DDialog {
    public interface OnClickListener {
    }
}
