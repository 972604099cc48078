package com.tapjoy.internal;

import com.tapjoy.TJConnectListener;

/**
 * On success, marks the owner CONNECTED and notifies listeners. On failure, starts a retry task
 * before reporting failure.
 */
final class TapjoyConnectAutoRetry$1 implements TJConnectListener {
    final TapjoyConnectAutoRetry a;

    TapjoyConnectAutoRetry$1(TapjoyConnectAutoRetry retry) {
        this.a = retry;
    }

    public final void onConnectSuccess() {
        TapjoyConnectAutoRetry.access$1000(this.a, TapjoyConnectAutoRetry$c.CONNECTED);
        TapjoyConnectAutoRetry.access$1100(this.a, true);
    }

    public final void onConnectFailure() {
        this.a.e = new TapjoyConnectAutoRetry$b(this.a, (byte) 0);
        this.a.e.f();
        TapjoyConnectAutoRetry.access$1100(this.a, false);
    }
}
