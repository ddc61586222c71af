/*
 * Exercises the home screen: each entry opens its screen once per visit, the banner pager and the
 * first analytics screen view are checked, and the extended area entry goes to a browser custom
 * tab when the tab service can be bound, or to a plain view intent otherwise. A separate test
 * re-creates each screen an entry opens and checks that its container holds a single first screen.
 * tap is the shared way to click; it advances the main looper by half a second so delayed work
 * from the click runs.
 */
package th.co.zaltefen.aisfibre.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Looper;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import th.co.zaltefen.aisfibre.AisFibreNetApplication;
import th.co.zaltefen.aisfibre.AisFibreNetApplication.TrackerName;
import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.adapter.BannerAdapter;
import th.co.zaltefen.aisfibre.utils.AppData;

/** The home screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * This package both answers the custom tabs bind and is the package the tab intent must
     * target.
     */
    private static final String BROWSER = "com.android.chrome";
    private static final Uri PAGE = Uri.parse("https://extended-area.example/");
    /**
     * The same application is shadowed to script binds and resolves and to count unbound
     * connections.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Re-created (turned, say), the screen an entry opens shows its first screen once, as restored. */
    @Test
    public void eachScreenAnEntryOpensShowsOneFirstScreenWhenRecreated() {
        // Cleared first so every screen is built from the same AppData state.
        AppData.getInstance().clearAppData();
        for (Class<? extends Activity> screen : Arrays.asList(FreeWifiActivity.class, PaymentActivity.class, ReportProblemActivity.class)) {
            Activity recreated = Robolectric.buildActivity(screen).setup().recreate().get();
            shadowOf(Looper.getMainLooper()).idle();
            // There must be exactly one child in container, so re-creation must not add a second
            // first screen on top of the restored one. The simple name is the assert message, so a
            // failure names the screen.
            assertEquals(screen.getSimpleName(), 1, ((ViewGroup) recreated.findViewById(R.id.container)).getChildCount());
        }
    }

    @Test
    public void eachEntryOpensWhatItNamesOncePerVisit() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        int[] entries = {R.id.request_freewifi_btn, R.id.payment_btn, R.id.report_problem_btn};
        Class<?>[] opens = {FreeWifiActivity.class, PaymentActivity.class, ReportProblemActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tap(main, entries[i]);
            assertEquals(opens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            // Within one visit, a second tap on the same entry and a tap on the extended area must
            // start nothing; getNextStartedActivity returns null once the first intent has been
            // taken.
            tap(main, entries[i]);
            tap(main, R.id.extended_area_btn);
            assertNull(shadowOf(main).getNextStartedActivity());
            // Leaving and coming back through the full stop and restart cycle counts as a new
            // visit, so the next entry in the loop can open.
            home.pause().stop().restart().start().resume();
        }

        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals(BannerAdapter.class, pager.getAdapter().getClass());
        assertEquals(1, pager.getChildCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.pageIndicator).getVisibility());
        // The first recorded hit, not just any hit, must be the screenview for screen_main_page;
        // &t and &cd are the hit type and screen name keys.
        Map<String, String> hit = ((AisFibreNetApplication) app).getTracker(TrackerName.APP_TRACKER).getHits().get(0);
        assertEquals("screenview", hit.get("&t"));
        assertEquals(main.getString(R.string.screen_main_page), hit.get("&cd"));
    }

    @Test
    public void extendedAreaOpensInTheBrowsersCustomTab() {
        // Done before the activity is built, so the bind it makes can connect and hand back a
        // session.
        bindBrowserService();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        tap(home.get(), R.id.extended_area_btn);
        Intent tab = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(PAGE, tab.getData());
        assertEquals(BROWSER, tab.getPackage());
        // The session binder is present only because the bind succeeded. The toolbar colour must
        // equal status_bar, and 0 is the value read if the extra is missing.
        assertNotNull(tab.getExtras().getBinder(CustomTabsIntent.EXTRA_SESSION));
        assertEquals(home.get().getColor(R.color.status_bar), tab.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0));

        home.pause().stop();
        // After stop, the one service connection must have been released, which shows up as a
        // single unbound connection.
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void extendedAreaFallsBackToThePlainBrowser() {
        bindBrowserService();
        // checkActivities(true) makes starting an intent with no matching resolve info throw, and
        // only the plain VIEW intent for PAGE is given one below.
        shadowOf(app).checkActivities(true);
        ResolveInfo anyBrowser = new ResolveInfo();
        anyBrowser.activityInfo = new ActivityInfo();
        anyBrowser.activityInfo.packageName = "org.example.browser";
        anyBrowser.activityInfo.name = "org.example.browser.Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, PAGE), anyBrowser);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.extended_area_btn);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(PAGE, page.getData());
        // The plain fallback has no package and no session extra, and no second intent follows it.
        assertNull(page.getPackage());
        assertFalse(page.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Makes bindService for the custom tabs connection action in BROWSER connect to a component in
     * that package, handing back a new Binder.
     */
    private void bindBrowserService() {
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(CustomTabsClient.ACTION_CUSTOM_TABS_CONNECTION).setPackage(BROWSER),
                new ComponentName(BROWSER, BROWSER + ".CustomTabsService"), new Binder());
    }

    /**
     * Clicks, then advances the main looper clock by 500 ms, so work the click posts, delayed or
     * not, has run before the assertions.
     */
    private static void tap(MainActivity main, int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
