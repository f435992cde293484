/*
 * Guesses whether the soft keyboard is open on each global layout pass and reports the guess to a
 * Kotlin callback. The callback runs on every layout, so it can receive the same value many times
 * in a row.
 */
package ui.util;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardVisibilityListener
implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final Function1<? super Boolean, Unit> action;

    public KeyboardVisibilityListener(View view, Function1<? super Boolean, Unit> action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public final void onGlobalLayout() {
        View view = this.view;
        Function1<? super Boolean, Unit> action = this.action;
        Intrinsics.checkNotNullParameter(view, "$this_addOnKeyboardOpenListener");
        Intrinsics.checkNotNullParameter(action, "$action");
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        // Compares the full physical screen height with the view's height, in pixels. For example,
        // a 2340 px screen and a 1600 px view give 740, which is over 500, so the result is true;
        // a 2000 px view gives 340, so false.
        int n = Resources.getSystem().getDisplayMetrics().heightPixels - view.getHeight();
        action.invoke(n > 500 ? Boolean.valueOf(true) : Boolean.valueOf(false));
    }
}
