// Stand-in for the billing client's inventory type (the billing service is not rebuilt here).
package com.android.a;

import java.util.HashMap;
import java.util.Map;

/**
 * The purchases owned when the inventory was queried, by SKU.
 */
public class q {
    final Map<String, r> purchases;

    q(Map<String, r> owned) {
        purchases = new HashMap<>(owned);
    }

    public r a(String sku) {
        return purchases.get(sku);
    }

    public boolean b(String sku) {
        return purchases.containsKey(sku);
    }
}
