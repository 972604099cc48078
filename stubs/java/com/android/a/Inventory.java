// Stand-in for the billing client's inventory type (the billing service is not rebuilt here).
package com.android.a;

import java.util.HashMap;
import java.util.Map;

/**
 * The purchases owned when the inventory was queried, by SKU.
 */
public class Inventory {
    final Map<String, Purchase> purchases;

    Inventory(Map<String, Purchase> owned) {
        purchases = new HashMap<>(owned);
    }

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }

    public boolean hasPurchase(String sku) {
        return purchases.containsKey(sku);
    }
}
