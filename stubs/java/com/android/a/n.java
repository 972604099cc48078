// Stand-in for the billing client's listener type (the billing service is not rebuilt here).
package com.android.a;

/**
 * Hears that setup is done.
 */
public interface n {
    void a(p result);
}
