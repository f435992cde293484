/*
 * Lowers a view's elevation while touched and restores it on release. Returns false so the touch
 * still reaches click handling.
 */
package ui.util;

import android.view.MotionEvent;
import android.view.View;

public final class ElevationOnTouchListener
implements View.OnTouchListener {
    public final float downElevation;
    public final float upElevation;

    /**
     * Argument order is up first, then down, the reverse of the field declarations.
     */
    public ElevationOnTouchListener(float upElevation, float downElevation) {
        this.upElevation = upElevation;
        this.downElevation = downElevation;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        float f = this.upElevation;
        float f2 = this.downElevation;
        // 1 is MotionEvent.ACTION_UP
        if (motionEvent.getAction() == 1) {
            view.setElevation(f);
        } else {
            view.setElevation(f2);
        }
        return false;
    }
}
