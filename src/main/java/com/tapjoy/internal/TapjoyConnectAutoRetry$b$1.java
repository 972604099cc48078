package com.tapjoy.internal;

import com.tapjoy.TJConnectListener;

import java.util.concurrent.CountDownLatch;

/**
 * Records success on the task and counts down in both cases, releasing the retry loop's wait.
 */
final class TapjoyConnectAutoRetry$b$1 implements TJConnectListener {
    final TapjoyConnectAutoRetry$b b_3;
    final CountDownLatch a;

    TapjoyConnectAutoRetry$b$1(TapjoyConnectAutoRetry$b task, CountDownLatch latch) {
        this.b_3 = task;
        this.a = latch;
    }

    public final void onConnectSuccess() {
        this.b_3.c_3 = true;
        this.a.countDown();
    }

    public final void onConnectFailure() {
        this.a.countDown();
    }
}
