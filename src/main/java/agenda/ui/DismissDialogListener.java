/*
 * Dialog button listener that dismisses the dialog it belongs to. Two shared instances are created
 * when the class loads and hold no per-dialog state, so many dialogs can use them.
 */
package agenda.ui;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener dismissMyAgenda = new DismissDialogListener(0);
    public static final DismissDialogListener dismissEditGeneral = new DismissDialogListener(1);
    public final int kind;
    /**
     * The dialog passed in is closed whichever button index was clicked.
     */
    public final void onClick(DialogInterface dialog, int which) {
        switch(this.kind) {
            case 0:

                dialog.dismiss();
                break;
            default:

                dialog.dismiss();
                break;
        }
    }
    public DismissDialogListener(int kind) {
    this.kind = kind;
    }

}
