/*
 * Turns text into an Android bitmap: ZXing encodes it into a bit matrix, each set module becomes a
 * black pixel and each clear one white, and the pixel array is copied into an ARGB_8888 bitmap.
 */
package th.co.zaltefen.aisfibre.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * Encodes text as a black-on-white barcode bitmap with ZXing.
 */
public class BarCodeGenerator {

    public static Bitmap encodeAsBitmap(String contents, BarcodeFormat format, int width, int height)
            throws WriterException {
        BitMatrix matrix = new MultiFormatWriter().encode(contents, format, width, height);
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        // Sized from the matrix ZXing returned, not from the requested width and height, so the
        // pixel array and the bitmap match what was encoded; the pixels are row-major, with index
        // y * matrixWidth + x.
        int[] pixels = new int[matrixWidth * matrixHeight];
        for (int y = 0; y < matrixHeight; y++) {
            int offset = y * matrixWidth;
            for (int x = 0; x < matrixWidth; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
        // Offset 0 and stride matrixWidth read the pixel array in the same row order it was
        // filled.
        bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
        return bitmap;
    }
}
