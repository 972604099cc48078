/*
 * Shows a confirm dialog titled with the app name and carrying the given message. Its OK button
 * asks the system for the permissions in items, and its cancel button does nothing.
 */
package com.dranotix.iab;

import static com.dranotix.iab.MafActivity.mainApp;

import android.app.AlertDialog;

final class ConfirmDialogRunnable implements Runnable {
	final String message;
	/**
	 * Permission names that ConfirmOkListener passes unchanged to
	 * ActivityCompat.requestPermissions.
	 */
	final String[] items;

	ConfirmDialogRunnable(String message, String[] items) {
		this.message = message;
		this.items = items;
	}
	
	@Override
	public void run() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mainApp, AlertDialog.THEME_HOLO_LIGHT);
	    
        alertDialog.setTitle(mainApp.getResources().getString(R.string.app_name));
        alertDialog.setMessage(message);

        alertDialog.setPositiveButton("확인", new ConfirmOkListener(this));
        alertDialog.setNegativeButton("취소", new ConfirmCancelListener(this));
        alertDialog.create().show();
	}
}
