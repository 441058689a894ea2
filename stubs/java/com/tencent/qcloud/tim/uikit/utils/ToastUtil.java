// Stand-in for the Tencent IM UIKit toast helper (com.tencent.qcloud.tim.uikit), which is not served:
// only the member the app calls; it shows a plain Android toast.
package com.tencent.qcloud.tim.uikit.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class ToastUtil {
    public static void toastLongMessage(final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(Utils.getApp(), message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
