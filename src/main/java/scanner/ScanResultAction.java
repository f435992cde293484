/*
 * Carries one read code from the analyzer to a result dialog on the UI thread. It stops analysis
 * first and hands the dialog a CameraBindAction built on the same camera provider.
 */
package scanner;

import android.os.Bundle;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.lifecycle.ProcessCameraProvider;

import app.qrscan.QrScanFragmentArgs;
import app.qrscan.QrScanResultDialog;

import com.ralrolor.android.ui.event.qr.scan.CameraBindAction;
import com.ralrolor.android.ui.event.qr.scan.QrScanFragment;

/**
 * Runs on the UI thread once a code was read: analysis stops and the result dialog opens with the
 * code and the event's domain; closing the dialog binds the camera again.
 */
public final class ScanResultAction implements Runnable {
    public final ImageAnalysis analysis;
    public final ProcessCameraProvider cameraProvider;
    public final QrScanFragment fragment;
    public final String result;

    public ScanResultAction(ImageAnalysis analysis, ProcessCameraProvider cameraProvider, QrScanFragment fragment, String result) {
        this.analysis = analysis;
        this.cameraProvider = cameraProvider;
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public void run() {
        // This is cleared before anything else so no further frames are decoded while the dialog
        // is open, even when the dialog is never shown below.
        analysis.clearAnalyzer();
        if (fragment.getChildFragmentManager().isStateSaved()) {
            // Showing a dialog fragment after its manager has saved state would throw
            // IllegalStateException, so the code is dropped here and analysis stays cleared.
            return;
        }
        QrScanResultDialog dialog = new QrScanResultDialog(new CameraBindAction(fragment, cameraProvider));
        Bundle arguments = new Bundle();
        arguments.putString("scanning_result", result);
        // The domain comes from the fragment's navigation arguments, which are read lazily through
        // navArgs.
        arguments.putString("event_domain", ((QrScanFragmentArgs) fragment.navArgs.getValue()).eventDomain);
        dialog.setArguments(arguments);
        dialog.show(fragment.getChildFragmentManager(), "scanning_result");
    }
}
