// Stand-in for a Google Analytics tracker (an analytics service, not rebuilt here): it logs each hit
// that it sends.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    /** Screens are not tracked here: nothing to do. */
    public void enableAutoActivityTracking(boolean enabled) {
    }

    /** Hits are sent at once, so there is no session to time out. */
    public void setSessionTimeout(long seconds) {
    }

    public void send(Map<String, String> params) {
        // Only logs, whereas the library queues the hit for dispatch.
        Log.i("GAv4", "Sending hit to " + trackingId + ": " + params);
    }
}
