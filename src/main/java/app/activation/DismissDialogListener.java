/*
 * Closes the stored AlertDialog when a view is clicked. Both switch branches dismiss the same
 * dialog, so the mode passed in does not change what a click does.
 */
package app.activation;

import android.view.View;

import com.ralrolor.android.ui.activation.eventList.EventListFragment;
import com.ralrolor.android.ui.event.EventActivity;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;

public final class DismissDialogListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialog alertDialog;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                AlertDialog dialog = this.alertDialog;
                int defaultValue = EventListFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
                dialog.dismiss();
                return;
            }
            default: {
                AlertDialog dialog = this.alertDialog;
                Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
                dialog.dismiss();
                return;
            }
        }
    }

    /**
     * mode is stored as given, and any value other than 0 takes the default branch.
     * EventListClickListener passes 0 for its support dialog.
     */
    public DismissDialogListener(AlertDialog alertDialog, int mode) {
        this.mode = mode;
        this.alertDialog = alertDialog;
    }
}
