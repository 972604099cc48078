// Stand-in for the billing service's client helper: the store is not rebuilt here. It answers unpaid:
// a purchase is made only by a store result that carries purchase data, as the store delivers it.
package com.android.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class d_2 {
    static final String TAG = "IabHelper";
    static final int USER_CANCELLED = 1;
    static final int BAD_RESPONSE = -1002;
    static final int UNKNOWN_RESULT = -1006;

    // The purchases that the store holds for this device, by SKU, until consumed.
    static final Map<String, r> owned = new LinkedHashMap<>();

    boolean debugLog;
    int flowRequestCode;
    m flowListener;

    public d_2(Context context, String publicKey) {
    }

    public void a(boolean enable) {
        debugLog = enable;
    }

    public void a(n listener) {
        listener.a(new p(0, "Setup successful."));
    }

    public void a(o listener) {
        listener.a(new p(0, "Inventory refresh successful."), new q(owned));
    }

    /** Starts the store's buy screen for the SKU; its answer comes back through a(int, int, Intent). */
    public void a(Activity activity, String sku, int requestCode, m listener) {
        log("Launching buy intent for " + sku + ". Request code: " + requestCode);
        flowRequestCode = requestCode;
        flowListener = listener;
        activity.startActivityForResult(new Intent("com.android.vending.billing.PURCHASE").putExtra("productId", sku), requestCode);
    }

    public boolean a(int requestCode, int resultCode, Intent data) {
        if (flowListener == null || requestCode != flowRequestCode) {
            return false;
        }
        m listener = flowListener;
        flowListener = null;
        String purchaseData = data == null ? null : data.getStringExtra("INAPP_PURCHASE_DATA");
        if (resultCode == Activity.RESULT_OK && purchaseData != null) {
            r purchase;
            try {
                purchase = new r(new JSONObject(purchaseData).getString("productId"), purchaseData,
                        data.getStringExtra("INAPP_DATA_SIGNATURE"));
            } catch (JSONException e) {
                listener.a(new p(BAD_RESPONSE, "Failed to parse purchase data."), null);
                return true;
            }
            owned.put(purchase.b(), purchase);
            log("Purchase successful: " + purchase);
            listener.a(new p(0, "Success"), purchase);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.a(new p(USER_CANCELLED, "User canceled."), null);
        } else {
            listener.a(new p(UNKNOWN_RESULT, "Unknown purchase response."), null);
        }
        return true;
    }

    public void a(r purchase, k listener) {
        owned.remove(purchase.b());
        listener.a(purchase, new p(0, "Successful consume of sku " + purchase.b()));
    }

    public void a() {
        flowListener = null;
    }

    void log(String message) {
        if (debugLog) {
            Log.d(TAG, message);
        }
    }
}
