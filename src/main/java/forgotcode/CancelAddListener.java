/*
 * Dialog button handler that only dismisses the dialog it was clicked in.
 */
package forgotcode;

import android.content.DialogInterface;

/**
 * The error dialog's OK button: closes the dialog.
 */
public final class CancelAddListener implements DialogInterface.OnClickListener {
    /**
     * It holds no state, so one shared instance serves every dialog.
     */
    public static final CancelAddListener INSTANCE = new CancelAddListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
