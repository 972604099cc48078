// Stand-in for the billing client's listener type (the billing service is not rebuilt here).
package com.android.a;

/**
 * Hears the inventory query's answer.
 */
public interface o {
    void a(p result, q inventory);
}
