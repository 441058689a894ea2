package com.dd2007.app.ddlife2018.view.planA.popupwindow.NewUserPopup;

import android.content.Context;

import com.dd2007.app.ddlife2018.view.popup.guide.GuidePopup;

/**
 * Asks the user to authenticate a house first (the planA module grid's name for the guide popup).
 */
public class AuthenticationPopups extends GuidePopup {
    public AuthenticationPopups(Context context) {
        super(context);
    }
}
