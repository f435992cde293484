/*
 * Turns a tap on a dialog list entry into a callback carrying the matching calendar. The tapped
 * position is used directly as an index into the stored list, so the list must be in the same
 * order as the entries shown in the dialog.
 */
package agenda.ui;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class CalendarChoiceListener implements DialogInterface.OnClickListener {
    public final Function1 onItemSelected;
    public final List calendars;




    public final void onClick(DialogInterface dialog, int which) {
        switch(kind) {
            case 0:

                // An index outside the list throws IndexOutOfBoundsException from List.get before
                // the callback runs.
                this.onItemSelected.invoke(this.calendars.get(which));
                break;
            default:

                this.onItemSelected.invoke(calendars.get(which));
                break;
        }
    }

    public final int kind;
    public CalendarChoiceListener(Function1 onItemSelected, List calendars, int kind) {
        this.onItemSelected = onItemSelected;
        this.calendars = calendars;
        this.kind = kind;
    }

}
