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

public class IabHelper {
    static final String TAG = "IabHelper";
    static final int USER_CANCELLED = 1;
    static final int BAD_RESPONSE = -1002;
    static final int UNKNOWN_RESULT = -1006;

    /** Hears that setup is done. */
    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    /** Hears the inventory query's answer. */
    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    /** Hears that a purchase flow is done; purchase is null on failure. */
    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    /** Hears that a consumption is done. */
    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    // The purchases that the store holds for this device, by SKU, until consumed.
    static final Map<String, Purchase> owned = new LinkedHashMap<>();

    boolean debugLog;
    int flowRequestCode;
    OnIabPurchaseFinishedListener flowListener;

    /**
     * The public key is ignored here, whereas the billing helper keeps it to check each purchase's
     * signature.
     */
    public IabHelper(Context context, String publicKey) {
    }

    public void enableDebugLogging(boolean enable) {
        debugLog = enable;
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        // Always succeeds at once, whereas the helper binds to the billing service, reports setup
        // later and can fail.
        listener.onIabSetupFinished(new IabResult(0, "Setup successful."));
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        // Answers on the calling thread from the in-memory owned map, whereas the helper queries
        // the store on a background thread.
        listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful."), new Inventory(owned));
    }

    /** Starts the store's buy screen for the SKU; its answer comes back through handleActivityResult. */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
        log("Launching buy intent for " + sku + ". Request code: " + requestCode);
        flowRequestCode = requestCode;
        flowListener = listener;
        activity.startActivityForResult(new Intent("com.android.vending.billing.PURCHASE").putExtra("productId", sku), requestCode);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (flowListener == null || requestCode != flowRequestCode) {
            return false;
        }
        OnIabPurchaseFinishedListener listener = flowListener;
        flowListener = null;
        String purchaseData = data == null ? null : data.getStringExtra("INAPP_PURCHASE_DATA");
        // No signature check is made before the purchase is accepted.
        if (resultCode == Activity.RESULT_OK && purchaseData != null) {
            Purchase purchase;
            try {
                purchase = new Purchase(new JSONObject(purchaseData).getString("productId"), purchaseData,
                        data.getStringExtra("INAPP_DATA_SIGNATURE"));
            } catch (JSONException e) {
                listener.onIabPurchaseFinished(new IabResult(BAD_RESPONSE, "Failed to parse purchase data."), null);
                return true;
            }
            owned.put(purchase.getSku(), purchase);
            log("Purchase successful: " + purchase);
            listener.onIabPurchaseFinished(new IabResult(0, "Success"), purchase);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onIabPurchaseFinished(new IabResult(USER_CANCELLED, "User canceled."), null);
        } else {
            listener.onIabPurchaseFinished(new IabResult(UNKNOWN_RESULT, "Unknown purchase response."), null);
        }
        return true;
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        owned.remove(purchase.getSku());
        listener.onConsumeFinished(purchase, new IabResult(0, "Successful consume of sku " + purchase.getSku()));
    }

    public void dispose() {
        flowListener = null;
    }

    void log(String message) {
        if (debugLog) {
            Log.d(TAG, message);
        }
    }
}
