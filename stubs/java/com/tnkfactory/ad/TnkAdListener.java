// Stand-in for the Tnk ad SDK's ad listener (an ad service, not rebuilt here).
package com.tnkfactory.ad;

public interface TnkAdListener {
    /** Closed. */
    void a(int result);

    /** Failed. */
    void b(int result);

    /** Loaded. */
    void b();

    /** Shown. */
    void a();
}
