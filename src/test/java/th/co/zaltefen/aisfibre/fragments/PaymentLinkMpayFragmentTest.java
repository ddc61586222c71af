/*
 * Walks the open button of PaymentLinkMpayFragment through four package-manager states under
 * Robolectric: nothing installed with market intents resolving, then only the web store URL
 * resolving, then Constants.MPAY_PACKAGE installed with no launchable activity, then installed
 * with a launcher activity. Each click is checked by the next started activity or by the alert,
 * and the back button must put PaymentCustomerInfoFragment back in the container.
 */
package th.co.zaltefen.aisfibre.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static th.co.zaltefen.aisfibre.BillStandIn.alert;
import static th.co.zaltefen.aisfibre.BillStandIn.billScreen;
import static th.co.zaltefen.aisfibre.BillStandIn.message;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import th.co.zaltefen.aisfibre.BillStandIn;
import th.co.zaltefen.aisfibre.Constants;
import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.activity.PaymentActivity;

/** The mPay app where installed, else its store page (market, then web). */
@RunWith(RobolectricTestRunner.class)
public class PaymentLinkMpayFragmentTest {
    @Rule
    public BillStandIn standIn = new BillStandIn();

    @Test
    public void fromTheBillOpensTheStoreThenTheAppOnceInstalled() {
        PaymentActivity bill = billScreen("8812345678", "1101700230708");
        bill.findViewById(R.id.rl_mpay).performClick();
        // The fragment switch is a posted transaction; idling the main looper commits it before
        // the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bill.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PaymentLinkMpayFragment);
        View open = bill.findViewById(R.id.btn_submit);
        open.performClick();
        // Before checkActivities is turned on, Robolectric starts any intent, so the first choice,
        // the market URI, is the one started.
        assertEquals("market://details?id=com.palomar.mpay", shadowOf(bill).getNextStartedActivity().getDataString());

        // no market app: the web store page
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // From here an intent that no activity resolves fails to start, so the market intent falls
        // through and only the web URL, given a browser activity below, can open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(Constants.MPAY_PLAYSTORE_URL));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = packages.addActivityIfNotPresent(new ComponentName("browser.example", "browser.example.View"));
        packages.addResolveInfoForIntent(web, browser);
        open.performClick();
        assertEquals(Constants.MPAY_PLAYSTORE_URL, shadowOf(bill).getNextStartedActivity().getDataString());

        // installed but with nothing to launch: an alert
        PackageInfo mpay = new PackageInfo();
        mpay.packageName = Constants.MPAY_PACKAGE;
        // A package entry alone gives the app no launch intent, so the click must show the
        // not-responding alert and start nothing.
        packages.installPackage(mpay);
        open.performClick();
        assertEquals("The app is not responding.", message(alert()));

        ComponentName main = new ComponentName(Constants.MPAY_PACKAGE, "com.palomar.mpay.Main");
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // A MAIN/LAUNCHER filter on an activity of that package gives it a launch intent, and the
        // click must start exactly that component.
        packages.addIntentFilterForActivity(main, launcher);
        open.performClick();
        assertEquals(main, shadowOf(bill).getNextStartedActivity().getComponent());

        bill.findViewById(R.id.btn_back).performClick();
        // Idles again so that the back navigation's transaction runs before the container is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bill.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PaymentCustomerInfoFragment);
    }
}
