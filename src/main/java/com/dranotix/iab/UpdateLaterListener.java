/*
 * Handles the update dialog's later button by doing nothing, so the prompt only closes.
 */
package com.dranotix.iab;

import android.content.DialogInterface;

class UpdateLaterListener implements DialogInterface.OnClickListener {
	final UpdateDialogRunnable owner;

	UpdateLaterListener(UpdateDialogRunnable owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface d, int id) {
		
	}
}
