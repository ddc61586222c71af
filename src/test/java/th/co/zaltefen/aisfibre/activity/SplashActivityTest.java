/*
 * Covers the start screen with and without a package named com.google.android.gms installed. When
 * the package is present, a stored login profile is cleared at setup, and home opens after a delay
 * the test pins to between 1.1 and 1.2 seconds. When the package is absent, an error dialog shows,
 * cancelling it finishes the activity, and no home is started even after the delay would have
 * passed.
 */
package th.co.zaltefen.aisfibre.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import th.co.zaltefen.aisfibre.utils.AppData;
import th.co.zaltefen.aisfibre.utils.UserProfile;

/** The start, with and without Play services. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void withPlayServicesHomeOpensAfterTheDelay() {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        // Installing a package with this name is what the first case depends on.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
        AppData.getInstance().setLoginProfile(new UserProfile("8812345678", "1101700230708"));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The profile set above is already gone right after setup.
        assertNull(AppData.getInstance().getLoginProfile());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // peek rather than get, so this check consumes no intent; at 1100 ms nothing has started.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());

        // After 100 ms more (1200 ms in all), home has started and the splash is finishing, which
        // pins the delay to more than 1100 and at most 1200 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutPlayServicesTheErrorDialogShowsAndCancelClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
        // Two seconds is longer than the delay seen in the other test, so a pending launch would
        // have fired by now had cancel not stopped it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
