/*
 * Receives the owned non-consumable SKUs left after an inventory query filters the list.
 */
package com.dranotix.iab;

import java.util.List;

public interface OwnedItemsCallback {
	void onItemsReady(List skuList);
}
