/*
 * Shows an alert with the caller's title, message and one neutral button labelled buttonText. The
 * button's listener does nothing, so pressing it just closes the dialog.
 */
package com.dranotix.iab;

import static com.dranotix.iab.MafActivity.mainApp;

import android.app.AlertDialog;

final class ShowNeutralDialogRunnable implements Runnable {
	final String title;
	final String message;
	final String buttonText;

	ShowNeutralDialogRunnable(String title, String message, String buttonText) {
		this.title = title;
		this.message = message;
		this.buttonText = buttonText;
	}
	
	@Override
	public void run() {
        // The holo light theme matches the other dialogs in this package.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mainApp, AlertDialog.THEME_HOLO_LIGHT);
	    
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);

        alertDialog.setNeutralButton(buttonText, new NeutralButtonListener(this));
        alertDialog.create().show();
	}
}
