// Stand-in for a Google Analytics tracker (an analytics service, not rebuilt here): it logs each hit
// that it sends.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    final String trackingId;
    boolean autoActivityTracking;
    long sessionTimeout;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void enableAutoActivityTracking(boolean enabled) {
        autoActivityTracking = enabled;
    }

    public void setSessionTimeout(long seconds) {
        sessionTimeout = seconds;
    }

    public void send(Map<String, String> params) {
        Log.i("GAv4", "Sending hit to " + trackingId + ": " + params);
    }
}
