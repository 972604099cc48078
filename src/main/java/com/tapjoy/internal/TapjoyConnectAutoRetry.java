/*
 * Wraps an abstract connect attempt with automatic retry. connect queues the caller's listener
 * and, depending on the state in c_3, reports success at once, starts a first attempt, or stores
 * the request for a retry already under way. A failed first attempt creates a RetryTask. Its loop
 * re-reads the newest request, waits longer after each failure up to an hour, and reports each
 * outcome to every queued listener. The lock a guards state changes, the requests and the listener
 * queue, and its condition b cuts a backoff wait short.
 */
package com.tapjoy.internal;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.tapjoy.TJConnectListener;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 재시도 기능을 추가한 TapjoyConnect 래퍼.
 * 처음 연결이 실패하면 재시도 작업을 동작시키며, 재시도 중에 들어온 연결 요청은 다음 재시도에 사용된다.
 */
public abstract class TapjoyConnectAutoRetry {

    private final ReentrantLock a = new ReentrantLock();
    private final Condition b = a.newCondition();

    /**
     * Volatile so isConnected and a() can read it without the lock; writes go through a(state)
     * while the lock is held.
     */
    private volatile TapjoyConnectAutoRetry$c c_3 = TapjoyConnectAutoRetry$c.STOPPED;
    /**
     * Listeners waiting for the outcome of the current attempt; a(boolean) drains the queue, so
     * each listener is told only once.
     */
    private final LinkedList d = new LinkedList();

    /**
     * g is the request the next attempt uses; h holds a request that arrived during an attempt or
     * a backoff, and c() moves it into g.
     */
    private TapjoyConnectAutoRetry$a g;
    private TapjoyConnectAutoRetry$a h;

    /**
     * Static bridges that let the nested listener and retry classes reach the private state setter
     * and the listener notifier.
     */
    static void access$1000(TapjoyConnectAutoRetry retry, TapjoyConnectAutoRetry$c state) {
        retry.a(state);
    }

    static void access$1100(TapjoyConnectAutoRetry retry, boolean success) {
        retry.a(success);
    }

    public boolean isConnected() {
        return c_3 == TapjoyConnectAutoRetry$c.CONNECTED;
    }

    public boolean connect(
            Context context,
            String appID,
            Hashtable connectFlags,
            TJConnectListener connectListener) {
        a.lock();
        try {
            // Merge available listeners
            if (connectListener != null) {
                d.addLast(AndroidListenerProxy.newProxyInstance(connectListener, TJConnectListener.class));
            }

            // Only the application context is kept, since the request outlives this call and the
            // retry task registers a receiver on it.
            context = context instanceof Application ? context : context.getApplicationContext();
            final TapjoyConnectAutoRetry$a request = new TapjoyConnectAutoRetry$a(this, context, appID, connectFlags);
            switch (c_3) {
                // Already connected: every queued listener, including the one just added, gets
                // onConnectSuccess and no new attempt is made.
                case CONNECTED:
                    a(true);
                    return true;
                case STOPPED:
                    g = request;
                    if (a(request.a, request.b, request.c, new ConnectListener(this))) {
                        a(TapjoyConnectAutoRetry$c.TRYING);
                        return true;
                    } else {
                        d.clear();
                        return false;
                    }
                // A running attempt is left alone; c() picks up the new request on the next retry.
                case TRYING:
                case RETRYING:
                    h = request;
                    return true;
                // During a backoff wait, b() resets the delay and signals the condition, so the
                // retry loop tries the new request at once; this case falls through to return
                // true.
                case BACKOFF:
                    h = request;
                    b();
                    break;
                default:
                    a(TapjoyConnectAutoRetry$c.STOPPED);
                    return false;
            }
        } finally {
            a.unlock();
        }
        return true;
    }

    /**
     * Tries to connect.
     * @param context application context.
     * @param appID Application ID Key.
     * @param flags to set connection flag
     * @param listener to set event listener
     * @return true when successfully initiated the connection.
     */
    protected abstract boolean a(final Context context, final String appID,
            final Hashtable flags, final TJConnectListener listener);

    final TapjoyConnectAutoRetry$c a() {
        return c_3;
    }

    private void a(TapjoyConnectAutoRetry$c newState) {
        a.lock();
        try {
            c_3 = newState;
        } finally {
            a.unlock();
        }
    }

    /**
     * Promotes a newer pending request to current, so retries always use the latest arguments; g
     * stays null until a first attempt has started from STOPPED.
     */
    final TapjoyConnectAutoRetry$a c() {
        a.lock();
        try {
            if (h != null) {
                g = h;
                h = null;
            }
            return g;
        } finally {
            a.unlock();
        }
    }

    @SuppressWarnings("unchecked")
    private void a(boolean success) {
        final ArrayList listeners;
        a.lock();
        try {
            if (d.size() == 0)
                return;
            listeners = new ArrayList(d);
            d.clear();
        } finally {
            a.unlock();
        }
        for (TJConnectListener li: (ArrayList<TJConnectListener>) listeners) {
            if (success)
                li.onConnectSuccess();
            else
                li.onConnectFailure();
        }
    }

    /**
     * Cuts a backoff short: resets the delay to 1 second and wakes the thread waiting in a(long).
     */
    final void b() {
        a.lock();
        try {
            f = 1000L;
            b.signal();
        } finally {
            a.unlock();
        }
    }
    RetryTask e;
    long f = 1000L; // ms
// 백오프: 지정한 시간이 지나거나 신호를 받을 때까지 대기한다.
    final boolean a(long millis) {
        a.lock();
        try {
            a(TapjoyConnectAutoRetry$c.BACKOFF);
            // await releases the lock while waiting, which lets connect and b() run. It returns
            // true only when signaled before the timeout, and then the next delay restarts at 1
            // second; an interrupt ends the wait without that reset.
            if (b.await(millis, TimeUnit.MILLISECONDS)) {
                f = 1000L;
            }
        } catch (InterruptedException e) {
        } finally {
            // The state moves to RETRYING however the wait ends, before the loop makes its next
            // attempt.
            a(TapjoyConnectAutoRetry$c.RETRYING);
            a.unlock();
        }
        return false;
    }

    static final class ConnectListener implements TJConnectListener {
        final TapjoyConnectAutoRetry a;

        ConnectListener(TapjoyConnectAutoRetry retry) {
            this.a = retry;
        }

        public final void onConnectSuccess() {
            TapjoyConnectAutoRetry.access$1000(this.a, TapjoyConnectAutoRetry$c.CONNECTED);
            TapjoyConnectAutoRetry.access$1100(this.a, true);
        }

        /**
         * The listeners queued so far get onConnectFailure; listeners added afterwards wait for
         * the retry's outcome.
         */
        public final void onConnectFailure() {
            this.a.e = new RetryTask(this.a, (byte) 0);
            this.a.e.f();
            TapjoyConnectAutoRetry.access$1100(this.a, false);
        }
    }

    static final class RetryTask extends df {
        final TapjoyConnectAutoRetry a;

        /**
         * Stops the loop: sets the flag tested at the top of b() and wakes any backoff wait, so
         * the loop sees the flag promptly.
         */
        protected final void d() {
            this.b = true;
            this.a.b();
        }

        private RetryTask(TapjoyConnectAutoRetry retry) {
            this.a = retry;
            this.e = new TapjoyConnectAutoRetry$b$2(this);
        }

        RetryTask(TapjoyConnectAutoRetry retry, byte ignored) {
            this(retry);
        }

        protected final void a() {
            TapjoyConnectAutoRetry.access$1000(this.a, TapjoyConnectAutoRetry$c.RETRYING);
        }

        /**
         * Clears the outer reference only if it still names this task, and drops RETRYING to
         * STOPPED while leaving CONNECTED as it is.
         */
        protected final void c() {
            if (this.a.e == this) {
                this.a.e = null;
            }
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
                // Each pass makes one attempt and blocks on a fresh latch until the
                // AttemptListener fires.
                while (!this.b) {
                    final CountDownLatch latch = new CountDownLatch(1);
                    final TapjoyConnectAutoRetry$a request = this.a.c();
                    if (this.a.a(request.a, request.b, request.c, new AttemptListener(this, latch))) {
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
                            // Worked example: with f starting at 1000, the waits run 1000, 4000,
                            // 16000, 64000, 256000 and 1024000 ms, then stay at the 3600000 ms
                            // (one hour) cap; the max keeps each wait at least 1 second.
                            final long ms = Math.max(this.a.f, 1000L);
                            this.a.f = Math.min(ms << 2, 3600000L);
                            this.a.a(ms);
                        }
                        continue;
                    } else {
                        TapjoyConnectAutoRetry.access$1100(this.a, false);
                    }
                    break;
                }
            } finally {
                // The connectivity receiver registered above is removed whether the loop ends by
                // success, by the stop flag or by an exception.
                this.j();
            }
        }

        private void j() {
            this.d.unregisterReceiver(this.e);
        }

        private Context d;
        private BroadcastReceiver e;
        private boolean b;
        /**
         * Set only by AttemptListener.onConnectSuccess, before its countDown, so the loop reads
         * true once latch.await returns.
         */
        boolean c_3;

        static final class AttemptListener implements TJConnectListener {
            final RetryTask b_3;
            final CountDownLatch a;

            AttemptListener(RetryTask task, CountDownLatch latch) {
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
    }
}
