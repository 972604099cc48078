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
		// Same value as View.SYSTEM_UI_FLAG_FULLSCREEN. Flags are reapplied only once that bit is
		// cleared, so changes while fullscreen is still set are left alone.
		final int FULL_SCREEN_FLAG = 0x00000004; // View.SYSTEM_UI_FLAG_FULLSCREEN
		if ((visibility & FULL_SCREEN_FLAG) == 0) {
			view.setSystemUiVisibility(activity.flags);
		}
	}
}
