/*
 * Builds a plain Dialog that lists up to two contact numbers from a layout. The Builder collects
 * the numbers, and create() inflates the layout, fills or hides each row, wires the cancel button
 * and sets the content. Every call to create() makes a new dialog.
 */
package com.dd2007.app.ddlife2018.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.ddlife2018.R;

/**
 * The property's numbers: the property office and the house steward; a tap on a number opens the dialer with it.
 */
public class CallPropertyDialog extends Dialog {

    /**
     * Private so that dialogs come only from the Builder.
     */
    private CallPropertyDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String propertyMobile;
        private String houseMobile;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPropertyMobile(String propertyMobile) {
            this.propertyMobile = propertyMobile;
            return this;
        }

        public Builder setHouseMobile(String houseMobile) {
            this.houseMobile = houseMobile;
            return this;
        }

        public CallPropertyDialog create() {
            final CallPropertyDialog dialog = new CallPropertyDialog(context);
            // Inflated with a null parent; the dialog's window becomes the parent through
            // setContentView.
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_home_call_property, null);
            row(dialog, view.findViewById(R.id.ll_property_mobile), view.findViewById(R.id.tv_property_mobile), propertyMobile);
            row(dialog, view.findViewById(R.id.ll_house_mobile), view.findViewById(R.id.tv_house_mobile), houseMobile);
            view.findViewById(R.id.tv_call_property_cancel).setOnClickListener(v -> dialog.dismiss());
            dialog.setContentView(view);
            return dialog;
        }

        /**
         * A row whose number is null or empty is hidden, so a dialog with neither number shows
         * neither row.
         */
        private void row(final Dialog dialog, View row, View text, final String phone) {
            if (TextUtils.isEmpty(phone)) {
                row.setVisibility(View.GONE);
                return;
            }
            ((TextView) text).setText(phone);
            // The dialog closes first, then the dialer starts from the builder's context.
            row.setOnClickListener(v -> {
                dialog.dismiss();
                // ACTION_DIAL only pre-fills the dialer and needs no call permission; the user
                // still places the call.
                context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            });
        }
    }
}
