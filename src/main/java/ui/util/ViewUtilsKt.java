package ui.util;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.util.AndroidUtils;

public final class ViewUtilsKt {
    public static final boolean hasCalendarPermissions(Context context) {
        // Both calendar permissions must pass. If either fails, the result is false.
        return androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.READ_CALENDAR") == 0 && androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.WRITE_CALENDAR") == 0;
    }

    public static final Guideline createGuideline(Context context, int n, float f) {
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(-2, -2);
        layoutParams.orientation = n;
        Guideline guideline = new Guideline(context);
        guideline.setId(ViewGroup.generateViewId());
        guideline.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
        // f is a fraction of the parent. For example, 0.5 places the guideline halfway.
        guideline.setGuidelinePercent(f);
        return guideline;
    }

    public static final void setHtmlText(TextView textView, String html) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(html, "html");
        // Emails are linkified before HTML parsing. LinkMovementMethod makes the resulting links
        // clickable.
        textView.setText(androidx.core.text.HtmlCompat.fromHtml(AndroidUtils.linkifyEmails(html), 0));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
