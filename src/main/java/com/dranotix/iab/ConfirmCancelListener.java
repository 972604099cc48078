/*
 * Handles the cancel button of the permission confirm dialog by doing nothing, so the dialog only
 * closes.
 */
package com.dranotix.iab;

import android.content.DialogInterface;

class ConfirmCancelListener implements DialogInterface.OnClickListener {
	final ConfirmDialogRunnable owner;

	ConfirmCancelListener(ConfirmDialogRunnable owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface d, int id) {
	}
}
