/*
 * Installs a package record for Play services, builds SplashActivity, then advances the main
 * looper 1.2 s so its delayed work runs. If splash started another activity, that intent's target
 * class is built with the intent; otherwise splash itself is the screen. The chosen screen's class
 * name and every visible non-empty text in its view tree are printed to standard output.
 */
package th.co.zaltefen.aisfibre;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import th.co.zaltefen.aisfibre.activity.SplashActivity;

/**
 * Starts the app as Android does on a device with Play services and prints the screen that shows.
 * Run with {@code mvn -q test -Dtest=AppLauncher}; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs only what is posted to the main looper within 1200 ms; if splash waits longer than
        // that before starting the next screen, next stays null and the splash screen is the one
        // printed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash finished: " + splash.isFinishing());
        Activity shown = next == null ? splash
                : Robolectric.buildActivity(intentClass(next), next).setup().get();
        System.out.println("Screen: " + shown.getClass().getSimpleName());
        printTexts(shown.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> intentClass(Intent intent) {
        try {
            // Relies on the intent naming its component explicitly; the class is loaded by that
            // name.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static void printTexts(View view) {
        // A view that is not VISIBLE hides its whole subtree, so recursion stops here for both
        // INVISIBLE and GONE views.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
