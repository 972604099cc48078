/*
 * Handler on a given looper that passes messages to player e. Code 6 acts only while arg1 and arg2
 * match two current values of the player, code 8 passes on the message, and code 7 passes arg1.
 * Any other code is ignored.
 */
package haptic.playback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.immersion.hapticmediasdk.a.e;
import com.immersion.hapticmediasdk.b_2;

public class PlaybackHandler extends Handler
{
  public final e player;

  public PlaybackHandler(e player, Looper looper)
  {
    super(looper);
    this.player = player;
  }

  public void handleMessage(Message message)
  {
    switch (message.what)
    {
    default:
      return;
    case 6:
      // For example, a message with arg1 5 is dropped when e.a reads 6.
      if ((e.a(this.player).get() != message.arg1) || (e.b(this.player).get() != message.arg2))
        return;
      // When paused for buffering, the state goes back to PLAYING and nothing else runs.
      if (e.c(this.player).d() == b_2.PAUSED_DUE_TO_BUFFERING)
      {
        e.c(this.player).a(b_2.PLAYING);
        return;
      }
      e.a(this.player, e.a(this.player).get(), SystemClock.uptimeMillis());
      this.player.d();
      return;
    case 8:
      e.a(this.player, message);
      return;
    case 7:
    }
    e.a(this.player, message.arg1);
  }
}
