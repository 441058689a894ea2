/*
 * Full-screen focusable popup over a dimmed background, with a close button and a button that
 * leads on. The second button dismisses first, then starts AuthenticationIntroduceActivity with
 * the context given to the constructor. The click listener holds on to that context for as long as
 * the popup lives.
 */
package com.dd2007.app.ddlife2018.view.popup.guide;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dd2007.app.ddlife2018.MVP.activity.housingCertification.authentication_introduce.AuthenticationIntroduceActivity;
import com.dd2007.app.ddlife2018.R;

/**
 * Shown when a function needs a house and the user has none: "去认证" leads to the house authentication.
 */
public class GuidePopup extends PopupWindow {

    public GuidePopup(final Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_home_auth, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // The translucent black dims everything behind the full-screen window.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#66000000")));
        View view = getContentView();
        view.findViewById(R.id.tv_auth_close).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_auth_go).setOnClickListener(v -> {
            dismiss();
            context.startActivity(new Intent(context, AuthenticationIntroduceActivity.class));
        });
    }
}
