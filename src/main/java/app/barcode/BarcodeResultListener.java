/*
 * Handles the outcome of one ML Kit scan task started by BarcodeAnalyzer. On success it takes the
 * raw value of the first detected barcode and, if there is one, passes it to the analyzer's
 * callback. On success or failure it then clears the analyzer's scanning flag and closes the
 * frame, which lets the next frame be analysed.
 */
package app.barcode;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.List;

import kotlin.collections.CollectionsKt;
import timber.log.Timber;

public final class BarcodeResultListener implements OnSuccessListener, OnFailureListener {
    public final BarcodeAnalyzer analyzer;
    public final ImageProxy imageProxy;

    @Override
    public void onFailure(Exception e) {
        BarcodeAnalyzer analyzer = this.analyzer;
        ImageProxy imageProxy = this.imageProxy;
        analyzer.scanning = false;
        imageProxy.close();
    }

    @Override
    public void onSuccess(Object o) {
        BarcodeAnalyzer analyzer = this.analyzer;
        ImageProxy imageProxy = this.imageProxy;
        // An empty list gives null from firstOrNull, as does a barcode with no raw value; in both
        // cases the callback is not called. When several barcodes are found, only the first is
        // used.
        List barcodes = (List) o;
        Barcode barcode = (Barcode) CollectionsKt.firstOrNull(barcodes);
        String value;
        if (barcode == null) {
            value = null;
        } else {
            value = barcode.getRawValue();
        }
        if (value != null) {
            Timber.d("Barcode: " + value);
            analyzer.callback.onResult(value);
        }
        // The flag is cleared after the callback returns, so a new frame cannot start scanning
        // while the callback is still running.
        analyzer.scanning = false;
        imageProxy.close();
    }

    // kind separates the success and the failure listener; it is not read
    public BarcodeResultListener(BarcodeAnalyzer analyzer, ImageProxy imageProxy, int kind) {
        this.analyzer = analyzer;
        this.imageProxy = imageProxy;
    }
}
