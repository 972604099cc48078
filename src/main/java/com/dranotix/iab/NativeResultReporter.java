/*
 * Passes a purchase outcome to native code through NativeResultCB. Debug builds also show a toast:
 * success for 1, cancel for 0 and fail for any other code.
 */
package com.dranotix.iab;

import android.widget.Toast;

import com.android.a.Purchase;

/**
 * Callback for process purchase request.
 */
final class NativeResultReporter implements PurchaseResultCallback {
    @Override
    public void onResult(int responseCode, Purchase purchase) {
    	
    	if (responseCode == 1) {
    		if (MafActivity.DEBUG_BUILD)
    			Toast.makeText(MafActivity.mainApp, "success", Toast.LENGTH_SHORT).show();
    	} else if (responseCode == 0) {
    		if (MafActivity.DEBUG_BUILD)
    			Toast.makeText(MafActivity.mainApp, "cancel", Toast.LENGTH_SHORT).show();
    	} else {
    		// Purchase failure
    		if (MafActivity.DEBUG_BUILD)
    			Toast.makeText(MafActivity.mainApp, "fail", Toast.LENGTH_SHORT).show();
    	}
    	
    	// Other codes send empty strings, and purchase is read only when the code is 1, so it may
    	// be null for every other code.
    	String signature = "", jsonPurchaseInfo = "";
    	if (responseCode == 1) {
    		jsonPurchaseInfo = purchase.getOriginalJson();
        	signature = purchase.getSignature();
    	}        
        MafActivity.NativeResultCB(responseCode, jsonPurchaseInfo, signature);
    }
}
