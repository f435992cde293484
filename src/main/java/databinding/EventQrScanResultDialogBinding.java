/*
 * Stores the scan-result dialog's root LinearLayout, its button and the result field as final
 * fields, with assignment only and no checks. There is no getRoot, so the root view is read from
 * root.
 */
package databinding;

import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of event_qr_scan_result_dialog: the close button and the field that shows the result.
 */
public final class EventQrScanResultDialogBinding {
    public final LinearLayout root;
    public final MaterialButton button;
    public final TextInputEditText result;

    public EventQrScanResultDialogBinding(LinearLayout root, MaterialButton button, TextInputEditText result) {
        this.root = root;
        this.button = button;
        this.result = result;
    }
}
