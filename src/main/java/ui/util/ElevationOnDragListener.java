/*
 * Sets a view to one fixed elevation on every drag event it receives, regardless of the drag
 * action.
 */
package ui.util;

import android.view.DragEvent;
import android.view.View;

public final class ElevationOnDragListener
implements View.OnDragListener {
    public final float elevation;

    public ElevationOnDragListener(float elevation) {
        this.elevation = elevation;
    }

    @Override
    public final boolean onDrag(View view, DragEvent dragEvent) {
        view.setElevation(this.elevation);
        // Returning false declines the drag, so after the started event this view gets no further
        // events for that drag.
        return false;
    }
}
