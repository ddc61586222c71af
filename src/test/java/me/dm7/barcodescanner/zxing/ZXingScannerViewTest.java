/*
 * Feeds hand-built NV21 preview frames to ZXingScannerView under Robolectric and checks the result
 * handler and the shadow camera. Each test lays the view out at its orientation's screen size with
 * a 640x480 preview. It then passes a frame whose CODE_128 barcode is drawn as the user sees it. A
 * portrait frame must be turned upright and decoded, and the camera released. A landscape frame is
 * decoded as is. An empty frame must leave the handler unset and the camera open until the next
 * frame decodes.
 */
package me.dm7.barcodescanner.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.view.View.MeasureSpec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The barcode scanner view on camera preview frames (the sensor gives 640x480). */
@RunWith(RobolectricTestRunner.class)
public class ZXingScannerViewTest {
    private static final int W = 640, H = 480;
    private final Camera camera = Camera.open();
    /**
     * One element, so the lambda in scanner() can store the result; it stays null until a barcode
     * is handled.
     */
    private final Result[] handled = new Result[1];

    @Test
    public void portraitFrameIsRotatedAndDecodedThenTheCameraStops() throws Exception {
        ZXingScannerView scanner = scanner(H, W);
        scanner.onPreviewFrame(frame("8812345678", true), camera);
        assertEquals("8812345678", handled[0].getText());
        assertEquals(BarcodeFormat.CODE_128, handled[0].getBarcodeFormat());
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeFrameIsDecodedAsItIs() throws Exception {
        ZXingScannerView scanner = scanner(W, H);
        scanner.onPreviewFrame(frame("8987654321", false), camera);
        assertEquals("8987654321", handled[0].getText());
    }

    @Test
    public void frameWithoutBarcodeAsksForTheNextFrame() throws Exception {
        ZXingScannerView scanner = scanner(H, W);
        // Clears any one-shot callback, so the one invokePreviewCallback fires below can only be
        // one the scanner set after the empty frame.
        camera.setOneShotPreviewCallback(null);
        scanner.onPreviewFrame(frame(null, true), camera);
        assertNull(handled[0]);
        assertFalse(shadowOf(camera).isReleased());

        shadowOf(camera).invokePreviewCallback(frame("8812345678", true));
        assertEquals("8812345678", handled[0].getText());
    }

    /** The view laid out at the given size with the camera set up, handing results to handled. */
    private ZXingScannerView scanner(int width, int height) {
        ZXingScannerView scanner = new ZXingScannerView(RuntimeEnvironment.getApplication());
        scanner.setupCameraPreview(camera);
        scanner.setResultHandler(result -> handled[0] = result);
        scanner.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        scanner.layout(0, 0, width, height);
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(W, H);
        camera.setParameters(parameters);
        return scanner;
    }

    /**
     * An NV21 frame, white but for a CODE_128 barcode of the text (none if null) centred in the
     * picture as the user sees it; held in portrait, the sensor sees that picture turned a quarter left.
     */
    private static byte[] frame(String text, boolean portrait) throws Exception {
        // NV21 is a W*H luminance plane followed by W*H/2 bytes of interleaved chroma; luminance
        // 255 is white and chroma 128 is neutral, so the frame starts plain white.
        byte[] data = new byte[W * H * 3 / 2];
        Arrays.fill(data, 0, W * H, (byte) 255);
        Arrays.fill(data, W * H, data.length, (byte) 128);
        if (text == null) {
            return data;
        }
        BitMatrix code = new Code128Writer().encode(text, BarcodeFormat.CODE_128, 360, 120);
        // The barcode is centred in the upright picture, which in portrait is H wide and W tall;
        // for a 360-wide code, left = (480 - 360) / 2 = 60.
        int left = ((portrait ? H : W) - code.getWidth()) / 2, top = ((portrait ? W : H) - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    int ux = left + x, uy = top + y;
                    // In portrait the user's point (ux, uy) lands in sensor column uy and row H -
                    // 1 - ux, the quarter-left turn; in landscape it is written in place.
                    // Luminance 0 makes the bar black.
                    data[portrait ? uy + (H - 1 - ux) * W : ux + uy * W] = 0;
                }
            }
        }
        return data;
    }
}
