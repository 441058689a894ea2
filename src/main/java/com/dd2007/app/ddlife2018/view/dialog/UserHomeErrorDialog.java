/*
 * Fragment dialog with a retry button that reaches back to its parent fragment. The parent is
 * checked on every tap, and the dialog is not dismissed here.
 */
package com.dd2007.app.ddlife2018.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dd2007.app.ddlife2018.R;

/**
 * The user's houses could not be loaded: "重新获取" asks the listener (the fragment showing it) to load them again.
 */
public class UserHomeErrorDialog extends DialogFragment {

    public interface HouseErrorListener {
        void refreshData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_home_house_error, container, false);
        view.findViewById(R.id.tv_house_error_retry).setOnClickListener(v -> {
            // getParentFragment() is null when the dialog is shown from an activity, so instanceof
            // fails and the tap does nothing.
            if (getParentFragment() instanceof HouseErrorListener) {
                ((HouseErrorListener) getParentFragment()).refreshData();
            }
        });
        return view;
    }
}
