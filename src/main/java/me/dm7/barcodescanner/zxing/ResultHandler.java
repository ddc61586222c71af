package me.dm7.barcodescanner.zxing;

import com.google.zxing.Result;

/**
 * Receives the barcode that ZXingScannerView decoded from a preview frame.
 */
public interface ResultHandler {
    void handleResult(Result rawResult);
}
