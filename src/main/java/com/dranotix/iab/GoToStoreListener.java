/*
 * Opens this app's store listing when the update dialog's go-now button is pressed.
 */
package com.dranotix.iab;

import static com.dranotix.iab.MafActivity.mainApp;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class GoToStoreListener implements DialogInterface.OnClickListener {
	final UpdateDialogRunnable owner;

	GoToStoreListener(UpdateDialogRunnable owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface d, int id) {
	      // Built from the running package's name, so the listing always matches the installed
	      // app.
	      Uri uri = Uri.parse("market://details?id="+mainApp.getPackageName());
	      Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
	      mainApp.startActivity(goToMarket);
	}
}
