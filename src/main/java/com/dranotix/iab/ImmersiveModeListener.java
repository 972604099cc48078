package com.dranotix.iab;

import android.view.View;

/**
 * Re-applies the activity's system UI flags when the fullscreen flag is cleared.
 */
class ImmersiveModeListener implements android.view.View.OnSystemUiVisibilityChangeListener {

	/** The activity. */
	final MafActivity activity;

	/** The view. */
	final View view;

	/**
	 * Instantiates a new immersive mode listener.
	 *
	 * @param activity the activity
	 * @param view the view
	 */
	ImmersiveModeListener(MafActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.View.OnSystemUiVisibilityChangeListener#onSystemUiVisibilityChange(int)
	 */
	@Override
	public void onSystemUiVisibilityChange(int visibility) {
		// Flags are reapplied only once the fullscreen bit is cleared, so changes while fullscreen
		// is still set are left alone.
		if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
			view.setSystemUiVisibility(activity.flags);
		}
	}
}
