/*
 * A DialogFragment that shows a name and a phone number and, on confirm, calls a listener before
 * dismissing. newInstance puts both values in the arguments and also in fields. onCreateView falls
 * back to the arguments when the fields are empty, as after the fragment is recreated. setContent
 * can be called before or after the view exists: showContent writes only to bound views, and
 * onCreateView shows whatever is stored by then. The listener lives only in a field, so a
 * recreated dialog has none until it is set again.
 */
package com.dd2007.app.ddlife2018.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dd2007.app.ddlife2018.R;

/**
 * Asks whether to call a number: shows whose number it is and the number; "呼叫" hands over to the listener.
 */
public class CallDialog extends DialogFragment {
    private String name;
    private String phone;
    private TextView tvName;
    private TextView tvPhone;
    private CallListener callListener;

    public interface CallListener {
        void dialPhone();
    }

    public static CallDialog newInstance(String name, String phone, int requestCode) {
        CallDialog dialog = new CallDialog();
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putString("phone", phone);
        args.putInt("requestCode", requestCode);
        dialog.setArguments(args);
        // Also stored in fields so the values are available without reading the arguments.
        dialog.name = name;
        dialog.phone = phone;
        return dialog;
    }

    public void setCallListener(CallListener callListener) {
        this.callListener = callListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_home_call, container, false);
        // Only name is checked: a recreated fragment starts with null fields and reloads both
        // values from the arguments.
        if (name == null && getArguments() != null) {
            name = getArguments().getString("name");
            phone = getArguments().getString("phone");
        }
        tvName = view.findViewById(R.id.tv_call_name);
        tvPhone = view.findViewById(R.id.tv_call_phone);
        showContent();
        view.findViewById(R.id.tv_call_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_call_confirm).setOnClickListener(v -> {
            // Without a listener, confirm only closes the dialog.
            if (callListener != null) {
                callListener.dialPhone();
            }
            dismiss();
        });
        return view;
    }

    /** Shows another name and number (also before the dialog's view exists). */
    public void setContent(String name, String phone) {
        this.name = name;
        this.phone = phone;
        showContent();
    }

    private void showContent() {
        // The views are bound together in onCreateView, so checking one is enough; before that,
        // the values wait in the fields.
        if (tvName != null) {
            tvName.setText(name);
            tvPhone.setText(phone);
        }
    }

    /**
     * The number currently held, whether it came from newInstance, setContent or the arguments.
     */
    public String getPhone() {
        return phone;
    }
}
