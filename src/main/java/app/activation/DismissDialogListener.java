package app.activation;

import android.view.View;

import com.ralrolor.android.ui.activation.eventList.EventListFragment;
import com.ralrolor.android.ui.event.EventActivity;

import checks.Checks;
import dialogs.AppDialog;

/**
 * Both modes close the dialog the same way. Mode 0 is used by EventListFragment's support dialog.
 */
public final class DismissDialogListener implements View.OnClickListener {
    public final int mode;
    public final androidx.appcompat.app.d_2 alertDialog;

    @Override
    public final void onClick(View view) {
        // Mode changes only which screen's constant is read, not the behaviour.
        switch (this.mode) {
            case 0: {
                AppDialog dialog = this.alertDialog;
                int defaultValue = EventListFragment.DEFAULT_VALUE;
                Checks.checkParameterNotNull(dialog, "$alertDialog");
                dialog.dismiss();
                return;
            }
            default: {
                AppDialog dialog = this.alertDialog;
                int defaultValue = EventActivity.defaultValue;
                Checks.checkParameterNotNull(dialog, "$alertDialog");
                dialog.dismiss();
                return;
            }
        }
    }

    public DismissDialogListener(androidx.appcompat.app.d_2 alertDialog, int mode) {
        this.mode = mode;
        this.alertDialog = alertDialog;
    }
}
