/*
 * On OK, requests the permissions held by the owning ConfirmDialogRunnable from the main activity,
 * using request code 0 for the activity's result callback.
 */
package com.dranotix.iab;

import static com.dranotix.iab.MafActivity.mainApp;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class ConfirmOkListener implements DialogInterface.OnClickListener {
	final ConfirmDialogRunnable owner;

	ConfirmOkListener(ConfirmDialogRunnable owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface d, int id) {
		ActivityCompat.requestPermissions(mainApp, owner.items, 0);
	}
}
