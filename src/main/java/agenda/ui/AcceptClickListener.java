/*
 * Wraps a no-argument callback as a dialog button listener: any click on any button of the dialog
 * runs the stored action once.
 */
package agenda.ui;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class AcceptClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Function0 onAcceptAction;

    public final void onClick(DialogInterface dialog, int which) {

        this.onAcceptAction.invoke();

    }


    public AcceptClickListener(Function0 onAcceptAction, int kind) {
        this.kind = kind;
        this.onAcceptAction = onAcceptAction;
    }

}
