/*
 * Holds, in one eager singleton, the splash ad, its view and the window's decor view as passed to
 * setSplashInfo. Each call replaces all three, and nothing in this class clears them.
 */
package com.dd2007.app.ddlife2018.tools;

import android.view.View;

import com.qq.e.ads.splash.SplashAD;

/**
 * Keeps a splash ad that zooms out into the next screen.
 */
public class SplashZoomOutManager {
    private static final SplashZoomOutManager INSTANCE = new SplashZoomOutManager();
    private SplashAD splashAD;
    private View splashView;
    private View decorView;

    public static SplashZoomOutManager getInstance() {
        return INSTANCE;
    }

    public void setSplashInfo(SplashAD splashAD, View splashView, View decorView) {
        this.splashAD = splashAD;
        this.splashView = splashView;
        this.decorView = decorView;
    }
}
