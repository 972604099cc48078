package com.tapjoy.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.concurrent.CountDownLatch;

final class TapjoyConnectAutoRetry$b extends df {
    final TapjoyConnectAutoRetry a;

    /**
     * Setting b ends the loop at its next check; b() cuts any backoff wait short.
     */
    protected final void d() {
        this.b = true;
        this.a.b();
    }

    private TapjoyConnectAutoRetry$b(TapjoyConnectAutoRetry retry) {
        this.a = retry;
        this.e = new TapjoyConnectAutoRetry$b$2(this);
    }

    TapjoyConnectAutoRetry$b(TapjoyConnectAutoRetry retry, byte ignored) {
        this(retry);
    }

    protected final void a() {
        TapjoyConnectAutoRetry.access$1000(this.a, TapjoyConnectAutoRetry$c.RETRYING);
    }

    protected final void c() {
        // Clears the owner's reference only if it still points here, so a newer task is kept.
        if (this.a.e == this) {
            this.a.e = null;
        }
        // Drops RETRYING back to STOPPED so the next connect() starts a fresh attempt.
        if (this.a.a() == TapjoyConnectAutoRetry$c.RETRYING) {
            TapjoyConnectAutoRetry.access$1000(this.a, TapjoyConnectAutoRetry$c.STOPPED);
        }
    }

    /**
     * 재시도 작업이 실행하는 코드로, 지수적 백오프 방식을 통해<br>
     * 지연에 걸리는 대기 시간을 계산 하고 재 연결을 시도한다.
     */
    protected final void b() {
        this.d = this.a.c().a;
        final IntentFilter f = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        this.d.registerReceiver(this.e, f);
        try {
            while (!this.b) {
                final CountDownLatch latch = new CountDownLatch(1);
                // Re-reads the request each round so requests made during backoff are used.
                final TapjoyConnectAutoRetry$a request = this.a.c();
                if (this.a.a(request.a, request.b, request.c, new TapjoyConnectAutoRetry$b$1(this, latch))) {
                    try {
                        latch.await();
                    } catch (InterruptedException ie) {
                    }
                    if (this.c_3) {
                        TapjoyConnectAutoRetry.access$1000(this.a, TapjoyConnectAutoRetry$c.CONNECTED);
                        TapjoyConnectAutoRetry.access$1100(this.a, true);
                        break;
                    } else {
                        TapjoyConnectAutoRetry.access$1100(this.a, false);
                        // The delay quadruples from at least 1 s, capped at 3600000 ms: 1 s, 4 s,
                        // 16 s, 64 s, 256 s, 1024 s, then 3600 s.
                        final long ms = Math.max(this.a.f, 1000L);
                        this.a.f = Math.min(ms << 2, 3600000L);
                        this.a.a(ms);
                    }
                    continue;
                } else {
                    // An attempt that cannot start reports failure and ends the loop.
                    TapjoyConnectAutoRetry.access$1100(this.a, false);
                }
                break;
            }
        } finally {
            this.j();
        }
    }

    private void j() {
        this.d.unregisterReceiver(this.e);
    }

    private Context d;
    private BroadcastReceiver e;
    private boolean b;
    boolean c_3;
}
