// Stand-in for the billing client's listener type (the billing service is not rebuilt here).
package com.android.a;

/**
 * Hears that a purchase flow is done; purchase is null on failure.
 */
public interface m {
    void a(p result, r purchase);
}
