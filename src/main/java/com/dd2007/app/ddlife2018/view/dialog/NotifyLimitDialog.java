/*
 * Builds a dialog with four rows, one for each permission that must stay granted for messages to
 * arrive. DialogBuilder inflates the layout and wires every row through row() with its fixed key,
 * then sets the inflated view as the dialog's content. A tap dismisses the dialog, then hands the
 * key to the listener. The listener is read from the builder at tap time, so one set after build()
 * still takes effect.
 */
package com.dd2007.app.ddlife2018.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dd2007.app.ddlife2018.R;

/**
 * The permissions that keep messages coming: each row hands its permission's name to the listener
 * ("Notification", "Suspend", "SelfStarting", "BatteryOptimization").
 */
public class NotifyLimitDialog extends Dialog {

    /**
     * Called with the key of the tapped row, after the dialog has already been dismissed.
     */
    public interface NotifyLimitListener {
        void openPermissionSetting(String permission);
    }

    /**
     * Private, so a dialog is only made through DialogBuilder, which supplies its content view.
     */
    private NotifyLimitDialog(Context context) {
        super(context);
    }

    public static class DialogBuilder {
        private final Context context;
        private NotifyLimitListener listener;

        public DialogBuilder(Context context) {
            this.context = context;
        }

        public DialogBuilder setNotifyLimitListener(NotifyLimitListener listener) {
            this.listener = listener;
            return this;
        }

        public NotifyLimitDialog build() {
            final NotifyLimitDialog dialog = new NotifyLimitDialog(context);
            // Inflated without a parent; setContentView below hands the view to the dialog.
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_home_notify_limit, null);
            row(dialog, view.findViewById(R.id.tv_limit_notification), "Notification");
            row(dialog, view.findViewById(R.id.tv_limit_suspend), "Suspend");
            row(dialog, view.findViewById(R.id.tv_limit_self_starting), "SelfStarting");
            row(dialog, view.findViewById(R.id.tv_limit_battery), "BatteryOptimization");
            dialog.setContentView(view);
            return dialog;
        }

        /**
         * Dismisses first, then calls the listener; with no listener the tap simply closes the
         * dialog.
         */
        private void row(final Dialog dialog, View row, final String permission) {
            row.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.openPermissionSetting(permission);
                }
            });
        }
    }
}
