/*
 * Runs one of two jobs for a QrScanFragment, chosen by mode. Mode 0 waits for the fragment's
 * camera provider future and passes the result to bindCamera. Any other mode sizes the view finder
 * overlay's reticle to the overlay's current dimensions. Any throwable, including checked ones
 * from Future.get, leaves run through rethrow.
 */
package app.qrscan;

import android.graphics.RectF;

import androidx.camera.lifecycle.ProcessCameraProvider;

import bindings.ViewBindingHolder;

import com.ralrolor.android.ui.event.qr.scan.QrScanFragment;
import com.ralrolor.android.ui.event.qr.scan.ViewFinderOverlay;

import java.util.concurrent.Future;

public final class QrScanTask implements Runnable {

  public final int mode;
  public final QrScanFragment fragment;

  public QrScanTask(QrScanFragment fragment, int mode) {
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    try {
      switch (mode) {
        case 0: {
          Future cameraProviderFuture = fragment.cameraProviderFuture;
          // get() blocks the calling thread until the provider future completes.
          fragment.bindCamera((ProcessCameraProvider) cameraProviderFuture.get());
          break;
        }
        default: {
          ViewBindingHolder binding = fragment.binding;
          // A null binding or overlay skips the reticle update without error.
          if (binding != null) {
            ViewFinderOverlay overlay = (ViewFinderOverlay) binding.viewFinder;
            if (overlay != null) {
              // Centre a frame 80% of the width and 36% of the height of the overlay.
              float width = overlay.getWidth();
              float height = overlay.getHeight();
              float percent = 100;
              float half = 2;
              float centerX = width / half;
              float centerY = height / half;
              // Example: a 1000 x 2000 overlay gives a centre of (500, 1000), a halfWidth of 400
              // and a halfHeight of 360, so the reticle is (100, 640, 900, 1360).
              float halfWidth = 80 * width / percent / half;
              float halfHeight = 36 * height / percent / half;
              overlay.reticleRect = new RectF(centerX - halfWidth, centerY - halfHeight,
                  centerX + halfWidth, centerY + halfHeight);
              // invalidate requests a redraw so the new reticleRect is shown.
              overlay.invalidate();
            }
          }
          break;
        }
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  // Rethrows checked exceptions from Future.get() without wrapping them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the throwable itself is thrown; the RuntimeException
    // return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
