/*
 * Turns the torch on or off from the bound camera's last reported torch state, which is read when
 * the button is tapped.
 */
package flash;

import android.view.View;

import androidx.camera.core.Camera;
import androidx.camera.core.TorchState;

import com.ralrolor.android.ui.event.qr.scan.QrScanFragment;

/**
 * The flash button: switches the bound camera's torch to the other state.
 */
public final class FlashToggleListener implements View.OnClickListener {
    public final Camera camera;
    public final QrScanFragment fragment;

    public FlashToggleListener(Camera camera, QrScanFragment fragment) {
        this.camera = camera;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Integer torchState = camera.getCameraInfo().getTorchState().getValue();
        // A torch state not yet reported (null) counts as off, so that tap asks for
        // enableTorch(true); only a reported ON turns the torch off.
        camera.getCameraControl().enableTorch(torchState == null || torchState != TorchState.ON);
    }
}
