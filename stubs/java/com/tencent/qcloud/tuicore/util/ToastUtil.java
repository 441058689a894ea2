/*
 * Stand-in for the Tencent IM UIKit (TUICore) toast helper, which is not served by Maven Central:
 * shows the message as a plain Android toast.
 */
package com.tencent.qcloud.tuicore.util;

import android.widget.Toast;

import com.dd2007.app.ddlife2018.base.BaseApplication;

public class ToastUtil {
    public static void toastShortMessage(String message) {
        Toast.makeText(BaseApplication.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
