/*
 * Sends this handler's messages to the controller according to the what code. Codes 1 to 5 and 9
 * call particular static methods of c_2, code 8 passes on the whole message, and codes 6 and 7 and
 * any unknown code are ignored.
 */
package haptic.playback;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.immersion.hapticmediasdk.a.a_2;
import com.immersion.hapticmediasdk.a.c_2;

public class ControllerHandler extends Handler
{
  public final c_2 controller;

  private ControllerHandler(c_2 controller)
  {
    this.controller = controller;
  }

  public ControllerHandler(c_2 controller, ResetTask resetTask)
  {
    this(controller);
  }

  public void handleMessage(Message message)
  {
    switch (message.what)
    {
    // Codes 6 and 7 share the default return, so they are ignored here.
    case 6:
    case 7:
    default:
      return;
    // The runnable from c_2.a is removed from the handler from c_2.b before arg1 and arg2 are
    // stored, so it cannot run between these updates.
    case 1:
      c_2.b(this.controller).removeCallbacks(c_2.a(this.controller));
      c_2.a(this.controller, message.arg1);
      c_2.b(this.controller, message.arg2);
      c_2.c(this.controller, 0);
      c_2.c(this.controller);
      return;
    case 2:
      // The bundle should hold playback_timecode and playback_uptime; getInt and getLong return 0
      // for a missing key.
      Bundle data = message.getData();
      c_2.a(this.controller, data.getInt("playback_timecode"), data.getLong("playback_uptime"));
      return;
    case 3:
      // The object from c_2.d is created on first use; the checks that follow test for null again
      // in case a_2.a returned null.
      if (c_2.d(this.controller) == null)
        c_2.a(this.controller, a_2.a(c_2.e(this.controller), c_2.f(this.controller)));
      if ((c_2.d(this.controller) != null) && (c_2.g(this.controller) == 0))
        c_2.d(this.controller, c_2.d(this.controller).a());
      if (c_2.d(this.controller) != null)
        c_2.d(this.controller).a(message.arg1);
      return;
    case 4:
      c_2.h(this.controller);
      return;
    case 5:
      c_2.i(this.controller);
      return;
    case 9:
      c_2.j(this.controller);
      return;
    // Only code 8 leaves the switch and reaches the call below.
    case 8:
    }
    c_2.a(this.controller, message);
  }
}
