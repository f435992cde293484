/*
 * Holds small static helpers for views: a calendar permission check, creation of a
 * ConstraintLayout guideline, and HTML text with clickable links.
 */
package ui.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import app.util.AndroidUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ViewUtilsKt {
    /**
     * True only when both read and write calendar permissions are granted; one alone gives false.
     */
    public static final boolean hasCalendarPermissions(Context context) {
        return ContextCompat.checkSelfPermission(context, "android.permission.READ_CALENDAR") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, "android.permission.WRITE_CALENDAR") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * n is the guideline orientation and f its position as a fraction of the parent, e.g. 0.5 for
     * the middle. The caller must add the result to a ConstraintLayout.
     */
    public static final Guideline createGuideline(Context context, int n, float f) {
        // -2 is WRAP_CONTENT for both dimensions.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(-2, -2);
        layoutParams.orientation = n;
        Guideline guideline = new Guideline(context);
        // A fresh generated id lets other views constrain to this guideline.
        guideline.setId(ViewGroup.generateViewId());
        guideline.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
        guideline.setGuidelinePercent(f);
        return guideline;
    }

    public static final void setHtmlText(TextView textView, String html) {
        Intrinsics.checkNotNullParameter(html, "html");
        // Email addresses are passed through AndroidUtils.linkifyEmails before parsing; the
        // LinkMovementMethod makes the resulting link spans respond to taps.
        textView.setText(HtmlCompat.fromHtml(AndroidUtils.linkifyEmails(html), HtmlCompat.FROM_HTML_MODE_LEGACY));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
