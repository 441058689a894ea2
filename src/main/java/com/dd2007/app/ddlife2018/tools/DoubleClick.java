package com.dd2007.app.ddlife2018.tools;

import android.os.SystemClock;

/**
 * Drops a second click on the same thing within a short time.
 */
public class DoubleClick {
    private static final long INTERVAL = 500;
    private static int lastKey;
    private static long lastTime;

    /**
     * @return true when the click may go on: it is not a repeat of the last one within the interval
     */
    public static boolean isFastClick(int key) {
        long now = SystemClock.uptimeMillis();
        boolean allowed = key != lastKey || now - lastTime >= INTERVAL;
        lastKey = key;
        lastTime = now;
        return allowed;
    }

    public static boolean isFastClick() {
        return isFastClick(Integer.MIN_VALUE);
    }
}
