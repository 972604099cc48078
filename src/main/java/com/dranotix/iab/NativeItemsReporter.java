/*
 * Forwards the owned SKUs to native code as an array in list order; an empty list sends an empty
 * array.
 */
package com.dranotix.iab;

import java.util.List;

/**
 * Callback for the owned-items query: hands the owned SKUs to the native side.
 */
final class NativeItemsReporter implements OwnedItemsCallback {
    @Override
    public void onItemsReady(List skuList) {
        MafActivity.NativeOwnedItemsCB((String[]) skuList.toArray(new String[0]));
    }
}
