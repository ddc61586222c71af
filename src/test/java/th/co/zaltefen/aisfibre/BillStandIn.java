package th.co.zaltefen.aisfibre;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.Code128Reader;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.WebService;
import th.co.zaltefen.aisfibre.activity.PaymentActivity;
import th.co.zaltefen.aisfibre.utils.AppData;
import th.co.zaltefen.aisfibre.utils.UserProfile;

/** The web-service stand-in on a free port for one test, and the steps the payment tests share. */
public class BillStandIn extends ExternalResource {
    public final WebService web = new WebService();

    @Override
    protected void before() throws Throwable {
        // Port 0 lets the system pick a free port.
        web.start(0);
        System.setProperty("fibrenet.api.url", web.url());
        // Cleared before and after, so a signed-in customer from one test never reaches another.
        AppData.getInstance().clearAppData();
    }

    @Override
    protected void after() {
        web.stop();
        // Cleared so later tests go back to the app's own endpoint.
        System.clearProperty("fibrenet.api.url");
        AppData.getInstance().clearAppData();
    }

    /** Idles the main looper until the condition holds (Retrofit answers on it), at most 5 s. */
    public static void await(BooleanSupplier condition) {
        // Fails with "timed out" once 5000 ms pass without the condition holding.
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs the posted callbacks. The short sleep gives the network threads time to answer.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Points the app at a server that takes its requests and does not answer them yet. */
    public static ServerSocket silentServer() throws IOException {
        // Backlog 50 on loopback. The system queues connections that are never accepted or read,
        // so each request hangs until the socket closes.
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        // Returned so the caller decides when to close it, which makes the waiting request fail.
        System.setProperty("fibrenet.api.url", "http://127.0.0.1:" + server.getLocalPort());
        return server;
    }

    /** The user leaves the screen (its activity goes) while its request waits; then the request fails. */
    public static void leaveThenFail(ActivityController<?> screen, ServerSocket server) throws Exception {
        // The activity is destroyed first, so the failure reaches a screen that is already gone.
        screen.pause().stop().destroy();
        server.close();
        // About 1 s of idling (50 x 20 ms) for the failure callback to arrive and run.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Waits until no loading dialog shows. */
    public static void awaitLoaded() {
        // Matches only loading dialogs that are still showing. Dismissed ones stay in the shown
        // list.
        await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    /** The payment screen as it opens for a customer already signed in: the bill, loaded. */
    public static PaymentActivity billScreen(String number, String idCard) {
        // Signed in beforehand, so the screen goes straight to loading the bill.
        AppData.getInstance().setLoginProfile(new UserProfile(number, idCard));
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        awaitLoaded();
        return activity;
    }

    /** Fills in the sign-in form (type: the ID type spinner's position), submits it and waits for the answer. */
    public static void signIn(PaymentActivity activity, String number, int type, String idCard) {
        ((TextView) activity.findViewById(R.id.edt_customer_id)).setText(number);
        ((Spinner) activity.findViewById(R.id.spinner_id_type)).setSelection(type);
        ((TextView) activity.findViewById(R.id.edt_identification)).setText(idCard);
        // The answer comes back on the main looper, so awaitLoaded idles it until the loading
        // dialog closes.
        activity.findViewById(R.id.btn_submit).performClick();
        awaitLoaded();
    }

    /** The alert showing now (not a loading dialog), or null. */
    public static AlertDialog alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // ProgressDialog is an AlertDialog too, so it is ruled out explicitly.
        return dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog) && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    public static String message(AlertDialog alert) {
        return shadowOf(alert).getMessage().toString();
    }

    public static String text(Activity root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The CODE_128 barcode an image view shows, decoded. */
    public static String barcode(Activity root, int id) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) root.findViewById(id)).getDrawable()).getBitmap();
        // 40 extra columns, 20 white on each side: a 200-wide bitmap becomes 240.
        int w = bitmap.getWidth() + 40, h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        Arrays.fill(pixels, Color.WHITE);
        // a quiet zone round the bars, which the screen gives them
        bitmap.getPixels(pixels, 20, w, 0, 0, bitmap.getWidth(), h);
        // Code128Reader decodes a single row, so no full-image detector is needed.
        RGBLuminanceSource source = new RGBLuminanceSource(w, h, pixels);
        return new Code128Reader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
