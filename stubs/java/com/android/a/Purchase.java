// Stand-in for the billing client's purchase type (the billing service is not rebuilt here).
package com.android.a;

/**
 * One purchase as the store returned it: its SKU, its purchase data JSON and that data's signature.
 */
public class Purchase {
    final String sku;
    final String purchaseData;
    final String signature;

    Purchase(String sku, String purchaseData, String signature) {
        this.sku = sku;
        this.purchaseData = purchaseData;
        this.signature = signature;
    }

    public String getSku() {
        return sku;
    }

    public String getOriginalJson() {
        return purchaseData;
    }

    public String getSignature() {
        return signature;
    }

    @Override
    public String toString() {
        return "PurchaseInfo:" + purchaseData;
    }
}
