/*
 * Runnable that calls c_2.k on the player it was built with.
 */
package haptic.playback;

import com.immersion.hapticmediasdk.a.c_2;

public class FlushTask implements Runnable
{
  public final c_2 player;

  public FlushTask(c_2 player)
  {
    this.player = player;
  }

  public void run()
  {
    c_2.k(this.player);
  }
}
