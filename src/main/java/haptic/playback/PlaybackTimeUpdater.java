/*
 * Repeating runnable: while h() is true and e.d is set, it passes f() and g() on, then posts
 * itself again one second later.
 */
package haptic.playback;

import com.immersion.hapticmediasdk.a.e;

public class PlaybackTimeUpdater
  implements Runnable
{
  public final e player;

  public PlaybackTimeUpdater(e player)
  {
    this.player = player;
  }

  public void run()
  {
    if ((!this.player.h()) || (e.d(this.player) == null))
      return;
    e.d(this.player).b(this.player.f(), this.player.g());
    // Removing before posting keeps at most one pending copy of this runnable on that handler.
    e.d(this.player).c().removeCallbacks(this);
    e.d(this.player).c().postDelayed(this, 1000L);
  }
}
