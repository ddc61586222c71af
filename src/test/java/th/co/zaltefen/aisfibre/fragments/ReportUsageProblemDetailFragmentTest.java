/*
 * Tests ReportProblemActivity's report form end to end: which fields each problem type and detail
 * shows, how bad fields are marked, scrolled to and alerted, which account mails the report, and
 * the analytics event each send records. A MailServer is started once for the class on a free port
 * and receives SMTP traffic through the mail.smtp system properties. received waits for the
 * count-th message and the done fragment, then parses the raw data with MimeMessage. Every test
 * signs in the same profile first, and tests that skip the account chooser keep a token in
 * PreferencesHelper.
 */
package th.co.zaltefen.aisfibre.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.mail.internet.MimeMessage;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import standin.MailServer;
import th.co.zaltefen.aisfibre.AisFibreNetApplication;
import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.activity.MainActivity;
import th.co.zaltefen.aisfibre.activity.ReportProblemActivity;
import th.co.zaltefen.aisfibre.events.SpeedTestAccepted;
import th.co.zaltefen.aisfibre.utils.AppData;
import th.co.zaltefen.aisfibre.utils.PreferencesHelper;
import th.co.zaltefen.aisfibre.utils.UserProfile;

/** The report form and its sending, against the stand-in mail server. */
@RunWith(RobolectricTestRunner.class)
public class ReportUsageProblemDetailFragmentTest {
    /**
     * All tests share this server, so messages pile up across tests; each send compares against
     * the count taken just before it.
     */
    private static final MailServer MAIL = new MailServer();
    private ReportProblemActivity report;

    @BeforeClass
    public static void startMailServer() throws Exception {
        // Port 0 lets the server take any free port; the system properties then tell the mail code
        // where it is, and stopMailServer clears them afterwards.
        MAIL.start(0);
        System.setProperty("mail.smtp.host", "127.0.0.1");
        System.setProperty("mail.smtp.port", String.valueOf(MAIL.getPort()));
    }

    @AfterClass
    public static void stopMailServer() throws Exception {
        MAIL.stop();
        System.clearProperty("mail.smtp.host");
        System.clearProperty("mail.smtp.port");
    }

    @Before
    public void signedIn() {
        // Every test starts signed in, so the activity opens the form and not the sign-in; this
        // profile's customer number is what appears in the mails and events.
        AppData.getInstance().setLoginProfile(new UserProfile("8812345678", "1101700230708"));
    }

    /**
     * A kept token and account let a send go straight to mail without asking the account chooser.
     */
    private void keepToken() {
        PreferencesHelper.getInstance().setGmailOauthToken("kept-token");
        PreferencesHelper.getInstance().setSelectedGmailAccount("kept@example.com");
    }

    private void open() {
        report = Robolectric.buildActivity(ReportProblemActivity.class).setup().get();
    }

    private View view(int id) {
        return report.findViewById(id);
    }

    /** Picks a type, then a detail where the type shows the detail list (-1: none). */
    private void select(int type, int detail) {
        ((Spinner) view(R.id.spinner_problem_type)).setSelection(type);
        // Selections reach their listeners through the main looper, so the form's field changes
        // can only be seen after idling.
        idle();
        if (detail >= 0) {
            ((Spinner) view(R.id.spinner_problem_detail)).setSelection(detail);
            idle();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void send() {
        view(R.id.btn_submit).performClick();
        idle();
    }

    /** Waits for the count-th mail and the done screen it opens; returns its envelope, subject and body. */
    private String[] received(int count) throws Exception {
        MailServer.Message message = MAIL.awaitMessage(count, 5000);
        assertNotNull(message);
        // The mail can arrive before the screen switches; this polls up to 250 × 20 ms, about 5
        // seconds, and idles each time so posted results reach the fragment manager.
        for (int i = 0; i < 250 && !(current() instanceof ReportUsageProblemDoneFragment); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(current() instanceof ReportUsageProblemDoneFragment);
        // A null session is enough to parse the raw data; the envelope string joins the login
        // user, the token, the sender and the recipients, in that order.
        MimeMessage mime = new MimeMessage(null, new ByteArrayInputStream(message.data.getBytes(StandardCharsets.UTF_8)));
        return new String[] {message.user + " " + message.token + " " + message.from + " " + message.recipients,
                mime.getSubject(), mime.getContent().toString()};
    }

    private Object current() {
        return report.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * The app tracker's recorded hits, each a map of keys; tests take only those added after a
     * count taken before sending.
     */
    private static List<Map<String, String>> hits() {
        return ((AisFibreNetApplication) RuntimeEnvironment.getApplication())
                .getTracker(AisFibreNetApplication.TrackerName.APP_TRACKER).getHits();
    }

    @Test
    public void aReportIsMailedAsTheKeptAccountAndTheDoneScreenShows() throws Exception {
        keepToken();
        PreferencesHelper.getInstance().setFeedbackContactName("Somchai");
        PreferencesHelper.getInstance().setFeedbackContactTel("0811111111");
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.report_problem_btn).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        report = Robolectric.buildActivity(ReportProblemActivity.class, next).setup().get();
        assertEquals("Somchai", ((TextView) view(R.id.edt_name_input)).getText().toString());
        assertEquals("0811111111", ((TextView) view(R.id.edt_tel_input)).getText().toString());

        // Type 3 with detail 2 is the cannot-extend-wire detail. The tel field is changed after
        // the kept number was shown, and both the mail and the saved preference must carry the new
        // number.
        select(3, 2);
        ((EditText) view(R.id.edt_problem_details)).setText("Lamp is red");
        ((EditText) view(R.id.edt_tel_input)).setText("0822222222");
        int before = MAIL.messages().size();
        send();
        String[] mail = received(before + 1);
        assertEquals("kept@example.com kept-token kept@example.com [support@provider.example]", mail[0]);
        // Only the end of the subject is fixed; whatever comes before the closing bracket may
        // vary.
        assertTrue(mail[1], mail[1].endsWith("] แจ้งปัญหา: Hardware problem"));
        assertEquals("ชื่อผู้ส่ง: Somchai\nเบอร์ติดต่อ: 0822222222\nหมายเลขผู้ใช้อินเตอร์เน็ต: 8812345678"
                + "\nประเภทปัญหา: Hardware problem(Cannot extend the wire)\nข้อมูลเพิ่มเติม: Lamp is red", mail[2]);
        assertEquals("0822222222", PreferencesHelper.getInstance().getFeedbackContactTel());
    }

    @Test
    public void withoutATokenTheAccountChooserIsAskedAndItsTokenSends() throws Exception {
        open();
        select(1, 2);
        view(R.id.text_help_link).performClick();
        // On the speed-test detail the help link starts an activity for result. The code is masked
        // to 16 bits because the support library may put a fragment index in the upper bits.
        IntentForResult chooser = shadowOf(report).getNextStartedActivityForResult();
        assertEquals(1234, chooser.requestCode & 0xffff);
        select(2, -1);
        ((EditText) view(R.id.edt_name_input)).setText("Somchai");
        ((EditText) view(R.id.edt_tel_input)).setText("0822222222");
        // With no kept token, send starts the account chooser, limited to Google accounts, and
        // stays on the form instead of mailing.
        send();
        chooser = shadowOf(report).getNextStartedActivityForResult();
        assertEquals(1234, chooser.requestCode & 0xffff);
        assertEquals(Arrays.asList("com.google"), Arrays.asList(chooser.intent.getStringArrayExtra("allowableAccountTypes")));
        assertTrue(current() instanceof ReportUsageProblemDetailFragment);

        Account account = new Account("chosen@example.com", "com.google");
        AccountManager accounts = AccountManager.get(report);
        // The chosen account gets an auth token for the mail scope, so the result handler can
        // fetch it and store both the token and the account.
        shadowOf(accounts).addAccount(account);
        accounts.setAuthToken(account, "oauth2:https://mail.google.com/", "chosen-token");
        shadowOf(report).receiveResult(chooser.intent, Activity.RESULT_OK,
                new Intent().putExtra("authAccount", account.name).putExtra("accountType", account.type));
        idle();
        // After the result the latest dialog must be closed, and the next send mails as the chosen
        // account.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("chosen-token", PreferencesHelper.getInstance().getGmailOauthToken());
        assertEquals("chosen@example.com", PreferencesHelper.getInstance().getSelectedGmailAccount());
        int before = MAIL.messages().size();
        send();
        assertEquals("chosen@example.com chosen-token chosen@example.com [support@provider.example]", received(before + 1)[0]);
    }

    /** D, H and E: the detail spinner, the speed test link and the extra detail notes. */
    private String shown() {
        return (view(R.id.spinner_problem_detail).getVisibility() == View.VISIBLE ? "D" : "")
                + (view(R.id.text_help_link).getVisibility() == View.VISIBLE ? "H" : "")
                + (view(R.id.ln_extra_detail_container).getVisibility() == View.VISIBLE ? "E" : "");
    }

    @Test
    public void eachTypeAndDetailShowsTheFieldsItNeeds() {
        open();
        // Before a type is chosen, none of the three extra parts shows.
        assertEquals("", shown());
        select(1, 0);
        assertEquals("D", shown());
        // Within type 1, detail 0 shows only the detail list, detail 1 adds the notes, and detail
        // 2 swaps the notes for the speed-test link.
        select(1, 1);
        assertEquals("DE", shown());
        select(1, 2);
        assertEquals("DH", shown());
        // Type 2 has no detail list but shows the notes.
        select(2, -1);
        assertEquals("E", shown());
        select(3, 0);
        assertEquals("DE", shown());
        // Type 3's list holds its own details, with the router lamp item at position 1.
        assertEquals("Router lamp is off or red", ((Spinner) view(R.id.spinner_problem_detail)).getItemAtPosition(1));
        // Going back to type 0 hides all three parts again.
        select(0, -1);
        assertEquals("", shown());
    }

    private String marked() {
        String marks = "";
        for (int id : new int[] {R.id.spinner_problem_type, R.id.spinner_problem_detail, R.id.text_help_link,
                R.id.edt_name_input, R.id.edt_tel_input}) {
            // Names each activated field by its resource entry name, in the order of the ids
            // above, so the expected strings read as lists of bad fields.
            marks += view(id).isActivated() ? report.getResources().getResourceEntryName(id) + " " : "";
        }
        return marks.trim();
    }

    @Test
    public void everyBadFieldIsMarkedTheFirstScrolledToAndOneAlertShown() {
        open();
        ((EditText) view(R.id.edt_name_input)).setText(" ");
        // A name of blanks counts as missing: with no type, name or tel, three fields are marked,
        // one alert shows, and the scroll stays at 0.
        send();
        assertEquals("spinner_problem_type edt_name_input edt_tel_input", marked());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(0, view(R.id.scrollview).getScrollY());

        ((EditText) view(R.id.edt_name_input)).setText("Somchai");
        select(3, 0);
        send();
        // With type 3 and detail 0, the detail counts as not chosen, so it is marked along with
        // the tel, which is still empty.
        assertEquals("spinner_problem_detail edt_tel_input", marked());
        // A long description makes the form scroll: the first bad field is scrolled to, 20dp above it.
        select(1, 0);
        ((EditText) view(R.id.edt_problem_details)).setText(new String(new char[60]).replace("\0", "line\n"));
        // 60 lines of notes make the form tall enough to scroll. The target is the field's top
        // minus 20 dp: at density 1.0, a top of 500 must give a scroll of 480. The top > 20 check
        // keeps that target above zero.
        idle();
        send();
        int top = view(R.id.spinner_problem_detail).getTop();
        assertTrue(top > 20);
        assertEquals(top - Math.round(20 * report.getResources().getDisplayMetrics().density),
                view(R.id.scrollview).getScrollY());
        // The detail that needs a speed test wants its result.
        select(1, 2);
        send();
        assertTrue(view(R.id.text_help_link).isActivated());
        // Each failed send has shown one dialog, four so far, and no chooser is started, because
        // the failed field check stops the send first.
        assertEquals(4, ShadowDialog.getShownDialogs().size());
        assertNull(shadowOf(report).getNextStartedActivityForResult());
        // A new type's detail list opens with no detail chosen, whatever the last type's detail was.
        select(3, -1);
        send();
        // A new type's list resets to position 0, which still counts as unchosen and is marked.
        assertEquals(0, ((Spinner) view(R.id.spinner_problem_detail)).getSelectedItemPosition());
        assertTrue(view(R.id.spinner_problem_detail).isActivated());
    }

    @Test
    public void theMailAndAnalyticsActionNameTheTypeAndTheDetailItShows() throws Exception {
        keepToken();
        // Each row holds the type, the detail (-1 for none), the expected suffix of the event
        // action, and the type text the mail body must contain.
        Object[][] cases = {{1, 1, "speed_slow", "Speed problem(Internet is slow)"},
            {1, 2, "speed_slower_than_package", "Speed problem(Speed is slower than my package)"},
            {2, -1, "service", "Service problem"},
            {3, 1, "hardware_router_lamp_failure", "Hardware problem(Router lamp is off or red)"},
            {3, 2, "hardware_cannot_extend_wire", "Hardware problem(Cannot extend the wire)"},
            {3, 3, "hardware_fiber_cable_damaged", "Hardware problem(Fibre cable is damaged)"}};
        for (Object[] c : cases) {
            open();
            // The speed result (ping 15, download 12.5, upload 3.25, as the expected body shows)
            // is posted before any selection, so it is already there whichever detail is picked.
            EventBus.getDefault().post(new SpeedTestAccepted(15, 12.5f, 3.25f));
            // A speed detail picked first, then hidden by the service type, is not mailed.
            select(1, 1);
            select((Integer) c[0], (Integer) c[1]);
            ((EditText) view(R.id.edt_name_input)).setText("Somchai");
            ((EditText) view(R.id.edt_tel_input)).setText("0822222222");
            int before = MAIL.messages().size();
            int hitsBefore = hits().size();
            send();
            // The events this send made; the done screen's screen view may already follow them.
            String events = "";
            // Only hits with an &ea key are events; each one adds its &ec, &ea and &el values, so
            // the comparison only passes if this send recorded exactly one event.
            for (Map<String, String> hit : hits().subList(hitsBefore, hits().size())) {
                events += hit.containsKey("&ea") ? hit.get("&ec") + " " + hit.get("&ea") + " " + hit.get("&el") : "";
            }
            assertEquals("report action_" + c[2] + " 8812345678", events);
            String body = received(before + 1)[2];
            // The type text must sit on its own line of the body, with a newline on each side.
            assertTrue(body, body.contains("\nประเภทปัญหา: " + c[3] + "\n"));
            // Only the speed detail that needs a test carries its result, in the mail and in the description.
            assertEquals(c[0].equals(1) && c[1].equals(2), body.contains("ความเร็วดาวน์โหลด/อัพโหลด: 12.50/3.25 Mbps(Ping: 15 ms)"
                    + "\nข้อมูลเพิ่มเติม: Download speed : 12.5\nUpload speed : 3.25"));
        }
    }
}
