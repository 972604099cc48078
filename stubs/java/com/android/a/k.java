// Stand-in for the billing client's listener type (the billing service is not rebuilt here).
package com.android.a;

/**
 * Hears that a consumption is done.
 */
public interface k {
    void a(r purchase, p result);
}
