/*
 * Stand-in for the Tencent ad SDK (com.qq.e), which is not rebuilt here: an express ad's view. This build's
 * SDK finds no ad, so no such view is ever handed out.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

import java.util.HashMap;
import java.util.Map;

public class NativeExpressADView extends FrameLayout {
    public Map<String, Object> ext = new HashMap<>();
    private final AdData data;

    public NativeExpressADView(Context context, AdData data) {
        super(context);
        this.data = data;
    }

    public AdData getBoundData() {
        return data;
    }

    public void render() {
    }

    public void preloadVideo() {
    }

    public void destroy() {
        removeAllViews();
    }
}
