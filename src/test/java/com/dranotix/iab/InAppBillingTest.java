/*
 * Drives purchases through InAppBillingManager.startSetup, answers the store's buy screen through
 * Robolectric, and checks the native calls that ShadowMafActivity records. Consumables can be
 * bought again, SKUs ending in _non stay owned, and a cancel or a null key reports -1.
 */
package com.dranotix.iab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InAppBillingTest {
    static final String KEY = "test-public-key";
    MafActivity activity;

    @Before
    public void launch() {
        activity = TestApp.launch();
    }

    static String purchaseData(String sku) {
        return "{\"productId\":\"" + sku + "\"}";
    }

    /**
     * Asserts that the next screen started for a result is the buy screen: request code 10001,
     * carrying the SKU as productId.
     */
    Intent buyScreen(String sku) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(10001, started.requestCode);
        assertEquals(sku, started.intent.getStringExtra("productId"));
        return started.intent;
    }

    /** The store answers the buy screen: paid. */
    void pay(String sku) {
        // The extras the store returns on success; NativeResultCB receives them unchanged with
        // code 1.
        Intent data = new Intent().putExtra("INAPP_PURCHASE_DATA", purchaseData(sku)).putExtra("INAPP_DATA_SIGNATURE", "sig-" + sku);
        shadowOf(activity).receiveResult(buyScreen(sku), Activity.RESULT_OK, data);
    }

    @Test
    public void consumableIsBoughtAndConsumed() {
        InAppBillingManager.startSetup(MafActivity.mainApp, "gem_100", KEY);
        pay("gem_100");
        assertEquals(List.of("NativeResultCB(1, " + purchaseData("gem_100") + ", sig-gem_100)"), ShadowMafActivity.calls);

        // Consumed: asking again opens the buy screen again.
        InAppBillingManager.startSetup(MafActivity.mainApp, "gem_100", KEY);
        // Fails if no buy screen opened, which would mean the first purchase was not consumed.
        buyScreen("gem_100");
    }

    @Test
    public void nonConsumableStaysOwned() {
        InAppBillingManager.startSetup(MafActivity.mainApp, "remove_ads_non", KEY);
        pay("remove_ads_non");
        // Already owned: setup reports the purchase again without opening a buy screen.
        InAppBillingManager.startSetup(MafActivity.mainApp, "remove_ads_non", KEY);

        String paid = "NativeResultCB(1, " + purchaseData("remove_ads_non") + ", sig-remove_ads_non)";
        assertEquals(List.of(paid, paid), ShadowMafActivity.calls);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void cancelAndMissingKeyFail() {
        InAppBillingManager.startSetup(MafActivity.mainApp, "gem_200", KEY);
        shadowOf(activity).receiveResult(buyScreen("gem_200"), Activity.RESULT_CANCELED, null);
        // No key: failure is reported and no screen opens, giving the same -1 with empty strings
        // as the cancel.
        InAppBillingManager.startSetup(MafActivity.mainApp, "gem_200", null);

        assertEquals(List.of("NativeResultCB(-1, , )", "NativeResultCB(-1, , )"), ShadowMafActivity.calls);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void restoreReportsOwnedNonConsumables() {
        InAppBillingManager.startSetup(MafActivity.mainApp, "vip_non", KEY);
        pay("vip_non");
        // Only the restore's own report is checked.
        ShadowMafActivity.calls.clear();

        InAppBillingManager.startSetupWithSkus(MafActivity.mainApp, new ArrayList<>(List.of("vip_non", "pack_non", "gem_300")), KEY);
        // Of the three SKUs only vip_non is reported; pack_non and gem_300 were never bought.
        assertEquals(List.of("NativeOwnedItemsCB([vip_non])"), ShadowMafActivity.calls);
    }
}
