/*
 * Maps each state of the QR check onto the dialog's single result text.
 */
package observers;

import androidx.lifecycle.Observer;

import app.qrscan.QrScanResultDialog;

import com.ralrolor.android.R;
import com.ralrolor.android.data.api.model.QrResponse;

import databinding.EventQrScanResultDialogBinding;
import repository.ErrorResult;
import repository.LoadingResult;
import repository.Resource;
import repository.SuccessResult;

/**
 * Puts the server's verdict on a scanned code into the dialog's result field: a progress text
 * while it is checked, then the server's message, or an error text when the check failed.
 */
public final class ResultObserver implements Observer<Resource<? extends QrResponse>> {
    public final QrScanResultDialog dialog;

    public ResultObserver(QrScanResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Resource<? extends QrResponse> resource) {
        EventQrScanResultDialogBinding binding = dialog.binding;
        // Results that arrive while the dialog has no binding are dropped.
        if (binding == null) {
            return;
        }
        // Each Resource kind is matched once; any other subclass leaves the text unchanged.
        if (resource instanceof LoadingResult) {
            binding.result.setText(R.string.event_qr_scan_result_loading);
        } else if (resource instanceof SuccessResult) {
            // The success payload is read as a QrResponse, and its message is shown unchanged.
            binding.result.setText(((SuccessResult<QrResponse>) resource).data.message);
        } else if (resource instanceof ErrorResult) {
            // The error's details are not shown, only the fixed error string.
            binding.result.setText(R.string.event_qr_scan_result_error);
        }
    }
}
