/*
 * Shows the items of a MenuDialogBean as a list and reports the chosen item's content and tag,
 * together with the target view id. getInstance stores the id and the bean in the argument bundle,
 * so they survive re-creation of the fragment, and onCreateDialog reads both back to build an
 * AlertDialog. The listener is a plain field and is not saved. After the system re-creates the
 * fragment it is null until set again, and taps then only close the list.
 */
package com.dd2007.app.ddlife2018.view.planB;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.MenuDialogBean;

import java.util.List;

/**
 * A list to choose one item from; the choice goes to the listener with the id of the view the list
 * was opened for.
 */
public class MenuDialog extends DialogFragment {
    private static final String TARGET_VIEW_ID = "targetViewId";
    private static final String BEAN = "bean";

    public interface MenuDialogItemClickListener {
        void menuDialogItemClick(int targetViewID, String content, String tag);
    }

    private MenuDialogItemClickListener itemClickListener;

    /**
     * Use this factory rather than the constructor: onCreateDialog calls requireArguments, which
     * throws when no arguments are set.
     */
    public static MenuDialog getInstance(int targetViewId, MenuDialogBean bean) {
        MenuDialog dialog = new MenuDialog();
        Bundle args = new Bundle();
        args.putInt(TARGET_VIEW_ID, targetViewId);
        args.putSerializable(BEAN, bean);
        dialog.setArguments(args);
        return dialog;
    }

    public void setItemClickListener(MenuDialogItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final int targetViewId = requireArguments().getInt(TARGET_VIEW_ID);
        MenuDialogBean bean = (MenuDialogBean) requireArguments().getSerializable(BEAN);
        final List<MenuDialogBean.MenuDialogBeanData> items = bean.getList();
        // contents[i] mirrors items[i], so the which index of a tap selects the matching item and
        // its tag.
        String[] contents = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            contents[i] = items.get(i).getContent();
        }
        // 取消 has no listener, so it only closes the dialog and reports nothing.
        return new AlertDialog.Builder(requireContext())
                .setItems(contents, (d, which) -> {
                    if (itemClickListener != null) {
                        itemClickListener.menuDialogItemClick(targetViewId, items.get(which).getContent(), items.get(which).getTag());
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }
}
