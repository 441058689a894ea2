/*
 * Builds a platform AlertDialog with a title, a message and an optional confirm and cancel button.
 * create() fixes the texts, the visibility of each button and the button order. The click lambdas
 * read listener and targetId from the builder when tapped, so setting those after create() still
 * counts. Confirm calls onConfirmClick() or onConfirmClick(targetId); cancel calls onCancelClick.
 * Without a listener both buttons only close the dialog.
 */
package com.dd2007.app.ddlife2018.view.planB.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A text dialog with a title, a message and up to two buttons.
 */
public class DDTextDialog {

    public interface DialogTextClickListener {
        void onCancelClick();

        void onConfirmClick();

        /**
         * Called instead of onConfirmClick() whenever a target id other than -1 was set;
         * implementers must supply all three methods.
         */
        void onConfirmClick(int targetId);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String content;
        private String confirmText = "确定";
        private String cancelText = "取消";
        private boolean showConfirm = true;
        private boolean showCancel = true;
        /**
         * -1 means no target, so confirm calls the no-argument onConfirmClick.
         */
        private int targetId = -1;
        /**
         * Only the value 1 swaps the buttons; the default 0 and every other value leave confirm in
         * the positive slot.
         */
        private int inversion;
        private DialogTextClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder showConfirm(boolean showConfirm) {
            this.showConfirm = showConfirm;
            return this;
        }

        public Builder showCancel(boolean showCancel) {
            this.showCancel = showCancel;
            return this;
        }

        /** A confirm then reports this id through onConfirmClick(int). */
        public Builder setTargetId(int targetId) {
            this.targetId = targetId;
            return this;
        }

        /** 1: the confirm button stands on the left, the cancel button on the right. */
        public Builder setInversion(int inversion) {
            this.inversion = inversion;
            return this;
        }

        public Builder setClickListener(DialogTextClickListener listener) {
            this.listener = listener;
            return this;
        }

        public AlertDialog create() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(content);
            if (showConfirm) {
                android.content.DialogInterface.OnClickListener confirm = (d, w) -> {
                    if (listener == null) {
                        return;
                    }
                    if (targetId != -1) {
                        listener.onConfirmClick(targetId);
                    } else {
                        listener.onConfirmClick();
                    }
                };
                // With inversion 1, confirm takes the negative slot and cancel the positive one,
                // so the two never overwrite each other. If cancel is hidden, confirm sits alone
                // in the negative slot.
                if (inversion == 1) {
                    builder.setNegativeButton(confirmText, confirm);
                } else {
                    builder.setPositiveButton(confirmText, confirm);
                }
            }
            if (showCancel) {
                android.content.DialogInterface.OnClickListener cancel = (d, w) -> {
                    if (listener != null) {
                        listener.onCancelClick();
                    }
                };
                if (inversion == 1) {
                    builder.setPositiveButton(cancelText, cancel);
                } else {
                    builder.setNegativeButton(cancelText, cancel);
                }
            }
            return builder.create();
        }
    }
}
