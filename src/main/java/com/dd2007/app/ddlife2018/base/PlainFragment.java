/*
 * A fragment whose whole view is one centred TextView showing its "title" argument. A subclass is
 * created through withTitle, which stores the title in a new arguments Bundle, and onCreateView
 * reads it back when the view is built.
 */
package com.dd2007.app.ddlife2018.base;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A page that only shows the title it was handed (argument "title").
 */
public class PlainFragment extends Fragment {

    /**
     * Returns the same fragment it was given, so creation reads as one call, e.g. withTitle(new
     * X(), "Bills"); any earlier arguments are replaced by the new Bundle.
     */
    protected static <T extends PlainFragment> T withTitle(T fragment, String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView title = new TextView(inflater.getContext());
        // Without arguments the text is empty. If arguments exist but have no "title" key,
        // getString yields null, and the TextView shows that as empty too.
        title.setText(getArguments() == null ? "" : getArguments().getString("title"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setGravity(Gravity.CENTER);
        // This converts 24dp to pixels for the screen's density, e.g. 72 px at density 3.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, inflater.getContext().getResources().getDisplayMetrics());
        title.setPadding(pad, pad, pad, pad);
        return title;
    }
}
