package com.dd2007.app.ddlife2018.view.popup.common;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dd2007.app.ddlife2018.R;

/**
 * A full-screen hint that a house must be added first; a tap on "知道了" closes it.
 */
public class GuidePopup extends PopupWindow {
    public GuidePopup(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_guide_common, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        setBackgroundDrawable(new ColorDrawable(0x99000000));
        View content = getContentView();
        content.findViewById(R.id.tv_guide_ok).setOnClickListener(v -> dismiss());
    }
}
