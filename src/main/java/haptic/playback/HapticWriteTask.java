/*
 * Runnable holding one haptic data block with its timecode, deadline, flags and offset. When c_2.l
 * passes, it removes itself from a shared collection. It writes only if its timecode has reached
 * the deadline and c_2.o allows it, then updates player fields under a lock and posts a follow-up
 * runnable.
 */
package haptic.playback;

import android.os.SystemClock;

import com.immersion.hapticmediasdk.a.c_2;

public class HapticWriteTask implements Runnable
{
  private final byte[] data;
  private final long deadline;
  private final int flags;
  private final long offset;
  public final c_2 player;
  private final long timecode;

  public HapticWriteTask(c_2 player, long timecode, long deadline, byte[] data, int flags, long offset)
  {
    this.player = player;
    this.data = data;
    this.timecode = timecode;
    this.deadline = deadline;
    this.flags = flags;
    this.offset = offset;
  }

  public void run()
  {
    if (c_2.l(this.player))
    {
      synchronized (c_2.m(this.player))
      {
        // The task is removed before the deadline test, so a task that skips writing is still
        // removed from the collection.
        c_2.n(this.player).remove(this);
      }
      // For example, timecode 500 with deadline 400 writes, while timecode 300 with deadline 400
      // skips the write and the field updates.
      if (this.timecode >= this.deadline)
      {
        if (c_2.o(this.player).a())
          c_2.p(this.player).a(this.data, this.data.length, this.offset, this.flags);
        synchronized (c_2.q(this.player))
        {
          c_2.e(this.player, c_2.g(this.player));
          c_2.f(this.player, c_2.r(this.player));
          c_2.a(this.player, SystemClock.uptimeMillis());
        }
      }
      // Posted whenever c_2.l passes, whether or not data was written.
      c_2.b(this.player).post(c_2.s(this.player));
    }
  }
}
