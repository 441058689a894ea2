/*
 * Builds a two-button AlertDialog with a fixed title and the location-permission text from the
 * lbs_permiss resource. 下一步 calls onCLickNext, 取消 calls onCLickCancel, and both buttons also close
 * the dialog.
 */
package com.dd2007.app.ddlife2018.view.planB.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.dd2007.app.ddlife2018.R;

/**
 * Explains why a permission is wanted before the system asks for it ("perms_lbs": location).
 */
public class GuidePermsDialog extends DialogFragment {

    public interface Onclick {
        void onCLickNext();

        void onCLickCancel();
    }

    /**
     * Not kept in the arguments, so a fragment the system re-creates has a null listener. Its
     * buttons then only close it until setListener is called again.
     */
    private Onclick listener;

    /**
     * Instances come from here so the arguments bundle is set before the fragment is shown.
     */
    public static GuidePermsDialog getInstance(String type) {
        GuidePermsDialog dialog = new GuidePermsDialog();
        Bundle args = new Bundle();
        args.putString("type", type);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(Onclick listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle("权限申请")
                .setMessage(getString(R.string.lbs_permiss))
                .setPositiveButton("下一步", (d, which) -> {
                    if (listener != null) listener.onCLickNext();
                })
                .setNegativeButton("取消", (d, which) -> {
                    if (listener != null) listener.onCLickCancel();
                })
                .create();
    }
}
