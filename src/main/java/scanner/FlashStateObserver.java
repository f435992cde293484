/*
 * Redraws the flash button from each torch state the camera reports, keeping its icon and selected
 * state in step.
 */
package scanner;

import android.widget.ImageView;

import androidx.camera.core.TorchState;
import androidx.lifecycle.Observer;

import bindings.ViewBindingHolder;

import com.ralrolor.android.R;
import com.ralrolor.android.ui.event.qr.scan.QrScanFragment;

/**
 * Shows the torch state on the flash button: the "on" icon while the torch is on.
 */
public final class FlashStateObserver implements Observer<Integer> {
    public final QrScanFragment fragment;

    public FlashStateObserver(QrScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer torchState) {
        ViewBindingHolder binding = fragment.binding;
        if (binding == null) {
            // With no binding there is no view to update, so the value is skipped.
            return;
        }
        ImageView flashControl = binding.ivFlashControl;
        // A null state counts as off, as FlashToggleListener also treats it, so the icon and the
        // toggle agree.
        boolean on = torchState != null && torchState == TorchState.ON;
        flashControl.setImageResource(on ? R.drawable.event_qr_flash_on : R.drawable.event_qr_flash_off);
        // The selected state mirrors the torch, so styling that depends on it follows the torch
        // too.
        flashControl.setSelected(on);
    }
}
