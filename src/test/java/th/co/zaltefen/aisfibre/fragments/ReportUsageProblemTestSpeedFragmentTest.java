/*
 * Drives the speed test screen, opened from the problem report form's help link, against a local
 * SpeedTestServer that serves the files listed in a temporary JSON file. The app's HTTP requests
 * reach that server through the proxy system properties. Each test sets the Wi-Fi state through
 * the ConnectivityManager shadow and starts runs with the start button. It then polls, advancing
 * the main looper and sleeping in turn, until the button is enabled again. The tests share the
 * server, the data file and the activity. run() clears the recorded alert after each check, so a
 * later check sees only the alert of its own run.
 */
package th.co.zaltefen.aisfibre.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.MailServer;
import standin.SpeedTestServer;
import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.activity.ReportProblemActivity;
import th.co.zaltefen.aisfibre.utils.AppData;
import th.co.zaltefen.aisfibre.utils.PreferencesHelper;
import th.co.zaltefen.aisfibre.utils.UserProfile;

/** The speed test, opened from the report form's help link, against the paced stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReportUsageProblemTestSpeedFragmentTest {
    // 1 MiB a second per transfer, so each download thread takes about a second
    private static final String DATA = "{\"bytesPerSecond\":1048576,\"files\":{\"sp350x350_s.jpg\":32768,"
            + "\"10MB.jpg\":1024,\"40MB.jpg\":1048576},\"uploads\":[\"upload.php\"]}";
    /**
     * Reads the data file given to it; the tests rewrite that file between runs and expect the
     * next run to see the change.
     */
    private final SpeedTestServer server;
    /**
     * Path of the JSON file; JUnit builds a new instance for each test, so each test gets its own
     * temporary file and its rewrites stay within that test.
     */
    private final Path data;
    private ReportProblemActivity activity;

    public ReportUsageProblemTestSpeedFragmentTest() throws Exception {
        // The JSON is written before the server is built, because the server is constructed from
        // this path.
        data = Files.write(Files.createTempFile("speedtest", ".json"), DATA.getBytes(StandardCharsets.UTF_8));
        server = new SpeedTestServer(data);
    }

    @Before
    public void openSpeedTest() throws Exception {
        // Setting http.proxyHost and http.proxyPort sends plain HTTP requests to the local server,
        // whatever host they name; start(0) returns the port it bound, which becomes the proxy
        // port.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.start(0)));
        // The login profile and the Gmail token and account are set before the activity is built.
        AppData.getInstance().setLoginProfile(new UserProfile("8812345678", "1101700230708"));
        PreferencesHelper.getInstance().setGmailOauthToken("token");
        PreferencesHelper.getInstance().setSelectedGmailAccount("customer@example.com");
        activity = Robolectric.buildActivity(ReportProblemActivity.class).setup().get();
        ((Spinner) activity.findViewById(R.id.spinner_problem_type)).setSelection(1);
        // Each spinner change is followed by idle(), so the problem type's selection is reported
        // before the detail is chosen, and the detail's before the help link is clicked.
        idle();
        ((Spinner) activity.findViewById(R.id.spinner_problem_detail)).setSelection(2);
        idle();
        activity.findViewById(R.id.text_help_link).performClick();
        idle();
    }

    @After
    public void stop() {
        // The third test has already stopped the server by this point, and this call runs again
        // after it.
        server.stop();
    }

    @Test
    public void aRunEndsWithFiguresAndConfirmPutsThemInTheFormAndTheMail() throws Exception {
        // The mail server also starts on a free port, and the SMTP host and port properties point
        // at it, so the mail sent on submit arrives here.
        MailServer mail = new MailServer();
        System.setProperty("mail.smtp.host", "127.0.0.1");
        System.setProperty("mail.smtp.port", String.valueOf(mail.start(0)));
        wifi(true);
        // null means the run must end without any alert.
        run(null);
        assertTrue(text(R.id.ping_label).matches("\\d+ ms"));
        String down = text(R.id.download_label), up = text(R.id.upload_label);
        // four threads at 1 MiB/s each make about 33.5 Mbps
        for (String speed : new String[] {down, up}) {
            // A label such as "33.50 Mbps" parses as 33.5, which lies within the 5 to 50 band that
            // allows for timing slack.
            float mbps = Float.parseFloat(speed.replace(" Mbps", ""));
            assertTrue(speed, speed.endsWith(" Mbps") && mbps > 5 && mbps < 50);
        }
        // The expected server download count for one run of this data.
        assertEquals(1 + 4, server.downloads());
        // 4 × 200 × 1024 = 819,200 bytes, that is 200 KiB for each of the four threads.
        assertEquals(4 * 200 * 1024, server.bytesUploaded());

        click(R.id.confirm_button);
        // Confirm must fill the problem details with exactly this two-line text, with the unit
        // stripped from each figure.
        Matcher m = Pattern.compile("Download speed : (\\S+)\nUpload speed : (\\S+)").matcher(text(R.id.edt_problem_details));
        assertTrue(text(R.id.edt_problem_details), m.matches());
        // The field may hold fewer decimals than the label, so it is compared after reformatting:
        // "33.5" becomes "33.50 Mbps".
        assertEquals(down, String.format("%.2f Mbps", Float.parseFloat(m.group(1))));
        assertEquals(up, String.format("%.2f Mbps", Float.parseFloat(m.group(2))));

        ((EditText) activity.findViewById(R.id.edt_name_input)).setText("Somchai");
        ((EditText) activity.findViewById(R.id.edt_tel_input)).setText("0812345678");
        click(R.id.btn_submit);
        // Waits for the first message, for up to 5000, and stops the server once it has one.
        MailServer.Message sent = mail.awaitMessage(1, 5000);
        mail.stop();
        // The raw message is parsed with no session, and its content is read as a plain String
        // body.
        String body = (String) new MimeMessage(null, new ByteArrayInputStream(sent.data.getBytes(StandardCharsets.UTF_8))).getContent();
        // The body must hold both figures joined by a slash, for example "33.50/32.10 Mbps" for
        // labels of 33.50 and 32.10 Mbps.
        assertTrue(body, body.contains(down.replace(" Mbps", "/") + up));
    }

    @Test
    public void withoutWifiAWarningAndNoTest() {
        wifi(false);
        click(R.id.start_button);
        // Without Wi-Fi the start button only raises this alert: the status stays hidden, the
        // button stays enabled and nothing is downloaded.
        assertEquals(activity.getString(R.string.speed_test_no_wifi), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.status_text).getVisibility());
        assertTrue(activity.findViewById(R.id.start_button).isEnabled());
        assertEquals(0, server.downloads());
    }

    @Test
    public void aFailedPhaseEndsTheRunWithItsAlertAndKeepsTheLastGoodFigures() throws Exception {
        wifi(true);
        // the timed pings' file is gone: that phase fails, and with no earlier result the labels blank
        Files.write(data, DATA.replace("10MB", "gone").getBytes(StandardCharsets.UTF_8));
        // The first run fails at the pings and raises the connection error alert.
        run(R.string.speed_test_connection_error);
        // Each label shows a single dash, and confirm is hidden because there are no figures to
        // confirm.
        assertEquals("- - -", text(R.id.ping_label) + " " + text(R.id.download_label) + " " + text(R.id.upload_label));
        assertEquals(View.GONE, activity.findViewById(R.id.confirm_button).getVisibility());

        // With the data restored, a full run succeeds; its figures are kept without their units
        // for the comparison at the end.
        Files.write(data, DATA.getBytes(StandardCharsets.UTF_8));
        run(null);
        String good = text(R.id.ping_label).replace(" ms", "") + " " + text(R.id.download_label).replace(" Mbps", "")
                + " " + text(R.id.upload_label).replace(" Mbps", "");
        // the server goes away in the middle of the next download
        click(R.id.start_button);
        // Waits up to 5 s for the download label to show an Mbps figure. There is no assertion
        // here, so the server is stopped even if the figure never appears.
        for (long end = System.currentTimeMillis() + 5000; !text(R.id.download_label).endsWith("Mbps") && System.currentTimeMillis() < end; ) {
            idle();
        }
        server.stop();
        // start_button is now disabled, so run() only waits for the run to end and checks its
        // alert.
        run(R.string.speed_test_connection_error);
        // The failed run leaves the labels holding the last good run's figures, and confirm stays
        // visible.
        assertEquals(good, text(R.id.ping_label) + " " + text(R.id.download_label) + " " + text(R.id.upload_label));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.confirm_button).getVisibility());
    }

    /** Leaving the screen during the pings, or in the pause after the download, starts no later phase. */
    @Test
    public void leavingMidRunStartsNoLaterPhase() throws Exception {
        wifi(true);
        // a small file that takes a second, so the screen has gone before it arrives
        Files.write(data, DATA.replace("32768", "1048576").getBytes(StandardCharsets.UTF_8));
        // At 1 MiB a second the enlarged small file takes about a second, so Back is pressed while
        // it is still loading.
        activity.findViewById(R.id.start_button).performClick();
        activity.onBackPressed();
        // 100 rounds of idle() give about 2 s of looper time and 2 s of real time, enough for any
        // phase that was scheduled to start.
        for (int i = 0; i < 100; i++) {
            idle();
        }
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ReportUsageProblemDetailFragment);
        // Only the small file may have reached the server.
        assertTrue(server.downloads() <= 1);

        click(R.id.text_help_link);
        click(R.id.start_button);
        // Waits up to 10 s for the status that marks the pause between download and upload, then
        // leaves during that pause.
        for (long end = System.currentTimeMillis() + 10000; !text(R.id.status_text).equals(activity.getString(R.string.speed_test_download_done)); ) {
            assertTrue("the download never ended", System.currentTimeMillis() < end);
            idle();
        }
        activity.onBackPressed();
        for (int i = 0; i < 100; i++) {
            idle();
        }
        // No upload request reached the server after the screen was left.
        assertEquals(0, server.uploads());
    }

    /** Starts a run unless one is going, waits for its end, and checks the alert it ends with (none for null). */
    private void run(Integer alert) throws InterruptedException {
        // Clicks start only when no run is going; otherwise it just waits for the run already
        // under way.
        if (activity.findViewById(R.id.start_button).isEnabled()) {
            click(R.id.start_button);
        }
        // The start button is enabled again only when a run has ended; the cap on the wait is 20
        // s.
        for (long end = System.currentTimeMillis() + 20000; !activity.findViewById(R.id.start_button).isEnabled(); ) {
            assertTrue("the run never ended", System.currentTimeMillis() < end);
            idle();
        }
        // The latest alert's message must equal the expected string, or there must be no alert
        // when alert is null; reset() then clears it.
        assertEquals(alert == null ? null : activity.getString(alert),
                ShadowAlertDialog.getLatestAlertDialog() == null ? null : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        ShadowAlertDialog.reset();
    }

    private void wifi(boolean connected) {
        // The NetworkInfo.DetailedState is looked up by the State's name, so CONNECTED maps to
        // CONNECTED and DISCONNECTED to DISCONNECTED.
        NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        // The Wi-Fi entry is replaced on the shadow of the activity's ConnectivityManager; that is
        // the state the screen's Wi-Fi check reads.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(state.name()), ConnectivityManager.TYPE_WIFI, 0, true, state));
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Advances the main looper by 20 ms and then sleeps 20 ms of real time, so the server and the
     * app's background transfers make progress between looper steps.
     */
    private static void idle() {
        // a frame's worth, so views lay out and spinners report their selection
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // The interrupt becomes an unchecked exception, so callers such as click() need no
            // throws clause.
            throw new IllegalStateException(e);
        }
    }
}
