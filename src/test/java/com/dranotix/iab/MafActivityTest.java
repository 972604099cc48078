/*
 * Launches MafActivity from the package's launcher intent and checks mainApp, the title and the
 * immersive flags, printing that state to stdout for a quick look.
 */
package com.dranotix.iab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launch: README's launch command runs this and prints what there is to see. */
@RunWith(RobolectricTestRunner.class)
public class MafActivityTest {
    @Test
    public void launchKeepsTheGameImmersive() {
        // Cleared here because this test launches without TestApp.
        ShadowMafActivity.calls.clear();
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MafActivity activity = Robolectric.buildActivity(MafActivity.class, launcher).setup().get();
        View decorView = activity.getWindow().getDecorView();
        // Prints the component, the title, the flags in hex and any native calls made during
        // launch.
        System.out.println("Started " + activity.getComponentName().getShortClassName() + ", title: " + activity.getTitle()
                + ", system UI flags: 0x" + Integer.toHexString(decorView.getSystemUiVisibility())
                + ", native calls: " + ShadowMafActivity.calls);

        assertSame(activity, MafActivity.mainApp);
        assertEquals(context.getString(R.string.app_name), activity.getTitle().toString());
        // onCreate set exactly the field's flags on the decor view.
        assertEquals(activity.flags, decorView.getSystemUiVisibility());

        // The system shows its bars again: the listener hides them once the fullscreen flag is gone.
        decorView.setSystemUiVisibility(activity.flags & ~View.SYSTEM_UI_FLAG_FULLSCREEN);
        decorView.dispatchSystemUiVisibilityChanged(activity.flags & ~View.SYSTEM_UI_FLAG_FULLSCREEN);
        // Equality with the full set proves the listener restored the cleared bit and changed
        // nothing else.
        assertEquals(activity.flags, decorView.getSystemUiVisibility());
    }
}
