/*
 * Drives the free Wi-Fi screen the way a user reaches it, from the home button, against a
 * WebService started for each test whose address reaches the app through the fibrenet.api.url
 * system property. The first test signs in, waits for the account and password to appear, goes
 * home, then opens the screen again and expects the same account without new input, so what
 * AppData keeps between visits matters. The second test leaves the screen early and expects no
 * alert afterwards.
 */
package th.co.zaltefen.aisfibre.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.WebService;
import th.co.zaltefen.aisfibre.BillStandIn;
import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.utils.AppData;
import th.co.zaltefen.aisfibre.utils.UserProfile;

/** Free Wi-Fi from the home button, sign-in, the account shown, and a second visit. */
@RunWith(RobolectricTestRunner.class)
public class FreeWifiActivityTest {
    private final WebService web = new WebService();

    @Before
    public void start() throws Exception {
        // start(0) is given port 0 and url() is read afterwards, so the property holds whatever
        // address the service ended up on.
        web.start(0);
        System.setProperty("fibrenet.api.url", web.url());
        // Clearing AppData here makes each test begin from the same cleared state, and only the
        // second test sets a profile itself.
        AppData.getInstance().clearAppData();
    }

    @After
    public void stop() {
        web.stop();
        // Removing the property keeps the stopped service's address from reaching later tests in
        // the same JVM.
        System.clearProperty("fibrenet.api.url");
    }

    /**
     * Opens the screen the way the app does: tap the home entry, check that the intent names
     * FreeWifiActivity, then build the activity from that very intent.
     */
    private FreeWifiActivity openFromHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.request_freewifi_btn).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(FreeWifiActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(FreeWifiActivity.class, next).setup().get();
    }

    /**
     * Polls up to 250 times, running the main looper and sleeping 20 ms each turn (about five
     * seconds of sleep), until mobile_number shows the account. The view is looked up again each
     * turn because it may not exist yet, and the final assert reports the last text seen if time
     * ran out.
     */
    private static void await(FreeWifiActivity a, String account) throws InterruptedException {
        TextView shown = a.findViewById(R.id.mobile_number);
        for (int i = 0; i < 250 && (shown == null || !account.equals(shown.getText().toString())); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            shown = a.findViewById(R.id.mobile_number);
        }
        assertEquals(account, shown.getText().toString());
    }

    @Test
    public void signInShowsTheAccountAndASecondVisitShowsItAgain() throws Exception {
        FreeWifiActivity wifi = openFromHome();
        ((EditText) wifi.findViewById(R.id.ais_fibre_number_input)).setText("8812345678");
        ((Spinner) wifi.findViewById(R.id.id_card_type_spinner)).setSelection(1);
        // Spinner selection callbacks are posted to the main looper, so idling here lets them run
        // before the ID number is typed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) wifi.findViewById(R.id.id_card_number_input)).setText("1101700230708");
        wifi.findViewById(R.id.next).performClick();
        await(wifi, "fbb8812345678@wifi");
        // The expected password is the second entry of what the service holds for this number, and
        // the screen must show it in the id_card_number view.
        String password = web.wifiAccount("8812345678")[1];
        assertEquals(password, ((TextView) wifi.findViewById(R.id.id_card_number)).getText().toString());

        // With the account shown, next leads home and finishes this screen.
        wifi.findViewById(R.id.next).performClick();
        Intent home = shadowOf(wifi).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(wifi.isFinishing());

        // No input is given on the second visit, so the account must come from what the first
        // sign-in left behind; AppData is cleared only before each test.
        FreeWifiActivity again = openFromHome();
        await(again, "fbb8812345678@wifi");
        assertEquals(password, ((TextView) again.findViewById(R.id.id_card_number)).getText().toString());
        again.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void leavingBeforeTheAccountArrivesShowsNothingLater() throws Exception {
        ServerSocket server = BillStandIn.silentServer();
        AppData.getInstance().setLoginProfile(new UserProfile("8812345678", "1101700230708"));
        // A profile is stored, then the screen is built directly rather than from home.
        // leaveThenFail is handed its controller and the socket from silentServer, and afterwards
        // alert() must find nothing.
        BillStandIn.leaveThenFail(Robolectric.buildActivity(FreeWifiActivity.class).setup(), server);
        assertNull(BillStandIn.alert());
    }
}
