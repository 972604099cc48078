/*
 * Shows an update prompt built from app string resources. The go-now button opens this app's store
 * listing through GoToStoreListener, and the later button does nothing but close the dialog.
 */
package com.dranotix.iab;

import static com.dranotix.iab.MafActivity.mainApp;

import android.app.AlertDialog;

final class UpdateDialogRunnable implements Runnable {

	@Override
	public void run() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mainApp, AlertDialog.THEME_HOLO_LIGHT);
	    
        alertDialog.setTitle(mainApp.getResources().getString(R.string.update_title));
        alertDialog.setMessage(mainApp.getResources().getString(R.string.update_text));
        alertDialog.setPositiveButton(mainApp.getResources().getString(R.string.update_go_now), new GoToStoreListener(this));

        alertDialog.setNegativeButton(mainApp.getResources().getString(R.string.update_ok), new UpdateLaterListener(this));

        alertDialog.create().show();
	}
	
}
