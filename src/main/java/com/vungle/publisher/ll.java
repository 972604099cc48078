/*
 * Each get passes the stored injector and a new lj.a to c.a.d_2.a and returns the result cast to
 * lj.a.
 */
package com.vungle.publisher;

public final class ll
  implements c.a.c_2
{
  private final c.b_2 b;

  @Override
  public final Object get()
  {
    return (lj.a)c.a.d_2.a(this.b, new lj.a());
  }

  /**
   * Private, so instances come only from the static factory a.
   */
  private ll(c.b_2 injector)
  {
    // Checked only when assertions are enabled.
    assert (injector != null);
    this.b = injector;
  }

  public static c.a.c_2 a(c.b_2 injector)
  {
    return new ll(injector);
  }
}
