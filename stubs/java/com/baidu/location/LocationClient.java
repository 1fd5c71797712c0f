/*
 * Stand-in for the Baidu location SDK (not served on Maven Central). A device: each start() reports
 * one fix, on the main thread, to the listeners registered while it is started. The fix is the
 * system property meifabao.location ("latitude,longitude,city"); unset, it is a failed fix
 * (getLocType() == BDLocation.TypeServerError).
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /**
     * The fix is posted from a posted task, so it comes after the layout that the caller asked
     * for when it started (a device needs a while to locate): screens read the views they show.
     */
    public void start() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!started) {
                            return;
                        }
                        BDLocation location = locate();
                        for (BDLocationListener listener : new ArrayList<>(listeners)) {
                            listener.onReceiveLocation(location);
                        }
                    }
                });
            }
        });
    }

    public void stop() {
        started = false;
    }

    private BDLocation locate() {
        String fix = System.getProperty("meifabao.location");
        if (fix == null || fix.trim().isEmpty()) {
            return new BDLocation(BDLocation.TypeServerError, 0, 0, null);
        }
        String[] parts = fix.split(",", 3);
        String city = parts.length > 2 && option.isNeedAddress ? parts[2].trim() : null;
        return new BDLocation(BDLocation.TypeNetWorkLocation, Double.parseDouble(parts[0].trim()),
                Double.parseDouble(parts[1].trim()), city);
    }
}
