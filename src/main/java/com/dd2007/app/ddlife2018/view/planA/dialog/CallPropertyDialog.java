package com.dd2007.app.ddlife2018.view.planA.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The property's numbers, as the planA module grid names them: the same dialog as view.dialog.CallPropertyDialog.
 */
public class CallPropertyDialog {

    public static class Builder {
        private final com.dd2007.app.ddlife2018.view.dialog.CallPropertyDialog.Builder builder;

        public Builder(Context context) {
            builder = new com.dd2007.app.ddlife2018.view.dialog.CallPropertyDialog.Builder(context);
        }

        /** The property office's number. */
        public Builder setPropertyPhone(String phone) {
            builder.setPropertyMobile(phone);
            return this;
        }

        /** The house steward's number. */
        public Builder setKeeperPhone(String phone) {
            builder.setHouseMobile(phone);
            return this;
        }

        public Dialog create() {
            return builder.create();
        }
    }
}
