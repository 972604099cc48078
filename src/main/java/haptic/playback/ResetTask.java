/*
 * Runnable that calls c_2.c on its controller; code 1 in ControllerHandler also ends with this
 * call.
 */
package haptic.playback;

import com.immersion.hapticmediasdk.a.c_2;

public class ResetTask implements Runnable
{
  public final c_2 controller;

  public ResetTask(c_2 controller)
  {
    this.controller = controller;
  }

  public void run()
  {
    c_2.c(this.controller);
  }
}
