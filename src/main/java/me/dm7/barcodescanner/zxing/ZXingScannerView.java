/*
 * Decodes barcodes from camera preview frames with ZXing's MultiFormatReader, limited to the
 * formats returned by getFormats(). Each preview callback takes the frame's luminance bytes, turns
 * them upright when the screen is in portrait, crops them to the framing rectangle supplied by the
 * base view and tries one decode. A hit stops the camera and passes the Result to the registered
 * handler; a miss registers a one-shot preview callback again, so the next frame is tried. The
 * reader is rebuilt on construction and whenever the format list changes, so its hints always
 * match getFormats().
 */
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import me.dm7.barcodescanner.core.BarcodeScannerView;
import me.dm7.barcodescanner.core.DisplayUtils;

public class ZXingScannerView extends BarcodeScannerView {

    /**
     * Default set used while formats is null; it is public and mutable, and is filled once by the
     * static block below.
     */
    public static final List<BarcodeFormat> ALL_FORMATS = new ArrayList<BarcodeFormat>();

    static {
        // 1D products
        ALL_FORMATS.add(BarcodeFormat.UPC_A);
        ALL_FORMATS.add(BarcodeFormat.UPC_E);
        ALL_FORMATS.add(BarcodeFormat.EAN_13);
        ALL_FORMATS.add(BarcodeFormat.EAN_8);
        ALL_FORMATS.add(BarcodeFormat.RSS_14);
        // 1D industrial
        ALL_FORMATS.add(BarcodeFormat.CODE_39);
        ALL_FORMATS.add(BarcodeFormat.CODE_93);
        ALL_FORMATS.add(BarcodeFormat.CODE_128);
        ALL_FORMATS.add(BarcodeFormat.ITF);
        ALL_FORMATS.add(BarcodeFormat.CODABAR);
        // QR code
        ALL_FORMATS.add(BarcodeFormat.QR_CODE);
        // DataMatrix
        ALL_FORMATS.add(BarcodeFormat.DATA_MATRIX);
        // PDF 417
        ALL_FORMATS.add(BarcodeFormat.PDF_417);
    }

    private MultiFormatReader reader;
    private List<BarcodeFormat> formats;
    private ResultHandler resultHandler;

    public ZXingScannerView(Context context) {
        super(context);
        setupReader();
    }

    public ZXingScannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setupReader();
    }

    public void setFormats(List<BarcodeFormat> formats) {
        this.formats = formats;
        setupReader();
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public Collection<BarcodeFormat> getFormats() {
        if(formats == null) {
            return ALL_FORMATS;
        }
        return formats;
    }

    /**
     * Replaces the reader with a new one whose POSSIBLE_FORMATS hint is the current getFormats()
     * result, so the reader is set right after either constructor runs.
     */
    private void setupReader() {
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, getFormats());

        reader = new MultiFormatReader();
        reader.setHints(hints);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = parameters.getPreviewSize();

        int width = size.width;
        int height = size.height;

        // Turns the luminance plane 90 degrees clockwise: pixel (x, y) moves to row x, column
        // height-1-y. For example, with width 4 and height 2, pixel (0,0) lands at index 1 and
        // pixel (3,1) lands at index 6. Only the first width*height bytes are copied; the
        // luminance source reads only that plane.
        if(DisplayUtils.getScreenOrientation(getContext()) == Configuration.ORIENTATION_PORTRAIT) {
            byte[] rotatedData = new byte[data.length];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++)
                    rotatedData[x * height + height - y - 1] = data[x + y * width];
            }
            int tmp = width;
            //noinspection SuspiciousNameCombination
            width = height;
            height = tmp;
            data = rotatedData;
        }

        Result rawResult = null;

        PlanarYUVLuminanceSource source = buildLuminanceSource(data, width, height);
        if (source != null) {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            try {
                rawResult = reader.decodeWithState(bitmap);
            } catch (ReaderException | NullPointerException | ArrayIndexOutOfBoundsException re) {
                // No exception handling here
            } finally {
                // Clearing the reader in finally means state from this frame's attempt does not
                // carry over into the next frame, whether or not the decode threw.
                reader.reset();
            }
        }

        // A one-shot callback fires only once, so on a miss it must be registered again or
        // scanning would stop after the first undecoded frame.
        if (rawResult != null) {
            stopCamera();
            if (resultHandler != null) {
                resultHandler.handleResult(rawResult);
            }
        } else {
            camera.setOneShotPreviewCallback(this);
        }
    }

    /**
     * Returns null when the base view has no framing rectangle yet, or when the constructor
     * throws, for example because the crop does not fit inside width by height. onPreviewFrame
     * then skips decoding and waits for the next frame.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview(width, height);
        if (rect == null) {
            return null;
        }
        // Go ahead and assume it's YUV rather than die.
        PlanarYUVLuminanceSource source = null;

        try {
            source = new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top,
                    rect.width(), rect.height(), false);
        } catch(Exception e) {}
        return source;
    }

}
