// Stand-in for the billing client's purchase type (the billing service is not rebuilt here).
package com.android.a;

/**
 * One purchase as the store returned it: its SKU, its purchase data JSON and that data's signature.
 */
public class r {
    final String sku;
    final String purchaseData;
    final String signature;

    r(String sku, String purchaseData, String signature) {
        this.sku = sku;
        this.purchaseData = purchaseData;
        this.signature = signature;
    }

    public String b() {
        return sku;
    }

    public String d() {
        return purchaseData;
    }

    public String e() {
        return signature;
    }

    @Override
    public String toString() {
        return "PurchaseInfo:" + purchaseData;
    }
}
