/*
 * Handles the single button of ShowNeutralDialogRunnable's dialog by doing nothing, so pressing it
 * only closes the dialog.
 */
package com.dranotix.iab;

import android.content.DialogInterface;

class NeutralButtonListener implements DialogInterface.OnClickListener {
	final ShowNeutralDialogRunnable owner;

	NeutralButtonListener(ShowNeutralDialogRunnable owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface d, int id) {
		
	}
}
