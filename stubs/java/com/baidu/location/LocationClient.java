// Stand-in for the Baidu location SDK (com.baidu.location), which is not rebuilt here. It reports
// the place given by system properties: lbs.lat and lbs.lng (required), lbs.province, lbs.city,
// lbs.district, lbs.adcode, lbs.describe. Without lbs.lat/lbs.lng it reports nothing.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    /** Starts locating: the fix (if a place is set) is delivered on the main thread. */
    public void start() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                BDLocation location = configured();
                if (!started || location == null) {
                    return;
                }
                for (BDLocationListener l : listeners) {
                    l.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private static BDLocation configured() {
        String lat = System.getProperty("lbs.lat");
        String lng = System.getProperty("lbs.lng");
        if (lat == null || lng == null) {
            return null;
        }
        try {
            return new BDLocation(Double.parseDouble(lat.trim()), Double.parseDouble(lng.trim()),
                    System.getProperty("lbs.province"), System.getProperty("lbs.city"),
                    System.getProperty("lbs.district"), System.getProperty("lbs.adcode"),
                    System.getProperty("lbs.describe"));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
