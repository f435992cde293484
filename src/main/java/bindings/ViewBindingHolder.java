/*
 * Holds the QR scan screen's views, set once by the constructor. These are the FrameLayout root,
 * the CameraX PreviewView that shows the camera feed, the flash toggle image, and the
 * ViewFinderOverlay drawn above the preview.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;

import com.ralrolor.android.ui.event.qr.scan.ViewFinderOverlay;

/**
 * Views of event_qr_scan_fragment: the camera preview, the flash toggle and the view-finder
 * overlay.
 */
public final class ViewBindingHolder {
    public final FrameLayout root;
    public final PreviewView cameraPreview;
    public final ImageView ivFlashControl;
    public final ViewFinderOverlay viewFinder;

    public ViewBindingHolder(FrameLayout root, PreviewView cameraPreview, ImageView ivFlashControl, ViewFinderOverlay viewFinder) {
        this.root = root;
        this.cameraPreview = cameraPreview;
        this.ivFlashControl = ivFlashControl;
        this.viewFinder = viewFinder;
    }
}
