package ui.util;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import ic.l_2;

public final class KeyboardVisibilityListener
implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final l_2 action;

    public KeyboardVisibilityListener(View view, l_2 action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public final void onGlobalLayout() {
        View view = this.view;
        l_2 action = this.action;
        hc.a_2.j(view, "$this_addOnKeyboardOpenListener");
        hc.a_2.j(action, "$action");
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        // The keyboard counts as open when the view is over 500 px shorter than the screen. For
        // example, 2400 − 1700 = 700 gives true. This runs on every layout pass, so the same value
        // may repeat.
        int n = Resources.getSystem().getDisplayMetrics().heightPixels - view.getHeight();
        action.invoke(n > 500 ? Boolean.valueOf(true) : Boolean.valueOf(false));
    }
}
