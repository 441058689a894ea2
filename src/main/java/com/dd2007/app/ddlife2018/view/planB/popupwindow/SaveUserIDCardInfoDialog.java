/*
 * Platform dialog that sets its layout in onCreate and wires two buttons. Cancel closes it; save
 * closes it, then calls the listener given to the constructor.
 */
package com.dd2007.app.ddlife2018.view.planB.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.dd2007.app.ddlife2018.R;

/**
 * Asks whether to save the ID-card number just entered; 保存 hands on to the listener.
 */
public class SaveUserIDCardInfoDialog extends Dialog {

    public interface DialogClickListener {
        void save();
    }

    private final DialogClickListener listener;

    public SaveUserIDCardInfoDialog(Context context, DialogClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views below are looked up only after this layout is set.
        setContentView(R.layout.household_dialog_save_idcard);
        findViewById(R.id.tv_save_idcard_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_save_idcard_save).setOnClickListener(v -> {
            dismiss();
            listener.save();
        });
    }
}
