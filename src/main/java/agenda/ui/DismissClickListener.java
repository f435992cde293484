/*
 * Dialog button listener that closes the dialog it was clicked in. Three shared instances are
 * created when the class loads; they hold no per-dialog state, so any dialog can use them.
 */
package agenda.ui;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener dismissMyAgenda = new DismissClickListener(0);
    public static final DismissClickListener dismissSessionDetails = new DismissClickListener(1);
    public static final DismissClickListener dismissQrPermission = new DismissClickListener(2);


    /**
     * The dialog passed in is closed whichever button index was clicked.
     */
    public final void onClick(DialogInterface dialog, int which) {
        switch(kind) {
            case 0:

                dialog.dismiss();

                break;
            case 1:

                dialog.dismiss();
                break;
            default:


                dialog.dismiss();
                break;
        }
    }
    public final int kind;
    /**
     * kind only selects a branch in onClick.
     */
    public DismissClickListener(int kind) {
        this.kind = kind;
    }

}
