/*
 * Static hub for one billing flow, shared by the listener classes. startSetup or
 * startSetupWithSkus stores the key and either the bill code or a SKU list, then initHelper starts
 * the helper. SetupFinishedListener then queries inventory, and QueryInventoryListener either
 * reports owned SKUs or owns, consumes or buys billCode. Results reach purchaseCallback through
 * PurchaseListener and ConsumeListener.
 */
package com.dranotix.iab;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.android.a.IabHelper;

import java.util.List;

public class InAppBillingManager {

	public static String TAG = "Android In App Billing";
	static String billCode;
	/**
	 * Set by startSetupWithSkus and cleared by the inventory listener once it has reported; it
	 * picks which branch that listener takes.
	 */
	static boolean skuListMode = false;
	static List skuList;

	/**
	 * Null until initHelper runs and again after destroy; handleActivityResult does nothing while
	 * it is null.
	 */
	static public IabHelper helper;
	static public PurchaseResultCallback purchaseCallback = null;
	static public OwnedItemsCallback inventoryCallback = null;
	static String publicKey;
	static Activity activity;

	// Listeners for inventory queries, purchases and consumptions
	static IabHelper.QueryInventoryFinishedListener queryInventoryListener = new QueryInventoryListener();
	static IabHelper.OnIabPurchaseFinishedListener purchaseListener = new PurchaseListener();
	static IabHelper.OnConsumeFinishedListener consumeListener = new ConsumeListener();

	static public void setPurchaseCallback(PurchaseResultCallback cb) {
		purchaseCallback = cb;
	}

	static public void setInventoryCallback(OwnedItemsCallback cb) {
		inventoryCallback = cb;
	}

	/**
	 * billCode is stored before the key check, so it is set even when setup stops early.
	 */
	static public void startSetup(Activity act, String code, String pubKey) {
		InAppBillingManager.billCode = code;
		InAppBillingManager.publicKey = pubKey;
		// A null key is reported as -1 through purchaseCallback, so that callback has to be set
		// before this call.
		if (pubKey == null) {
			reportError("Input Public key");
			return;
		}

		initHelper(act);
	}

	static public void startSetupWithSkus(Activity act, List skuLs, String pubKey) {

		InAppBillingManager.skuListMode = true;
		InAppBillingManager.skuList = skuLs;
		InAppBillingManager.publicKey = pubKey;
		if (pubKey == null) {
			reportError("Input Public key");
			return;
		}

		initHelper(act);
	}

	static void initHelper(Activity act) {
		activity = act;

		helper = new IabHelper(activity, publicKey);
		Log.d(TAG, "BillCode : " + billCode);
		helper.enableDebugLogging(true);
		// Setup finishes asynchronously; SetupFinishedListener then queries inventory, and that
		// query continues the purchase or SKU flow.
		helper.startSetup(new SetupFinishedListener());
	}

	/**
	 * The host activity has to forward its results here so the helper can finish a purchase flow
	 * started with request code 10001.
	 */
	static public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
		if (helper == null)
			return;

		// Pass on the activity result to the helper for handling
		if (!helper.handleActivityResult(requestCode, resultCode, data)) {
			Log.d(TAG, "onActivityResult !handleActivityResult.");
		} else {
			Log.d(TAG, "onActivityResult handled by IABUtil.");
		}
	}

	// Disposes of the billing helper
	static public void destroy() {
		Log.d(TAG, "Destroying helper.");
		if (helper != null) {
			helper.dispose();
		}
		helper = null;
	}

	/**
	 * Every failure reported here gives code -1 with a null purchase, so callers cannot tell
	 * errors apart by code.
	 */
	static void reportError(String error) {
		Log.e(TAG, "**** in app billing Error: " + error);
		purchaseCallback.onResult(-1, null);
	}

}
