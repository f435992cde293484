/*
 * Supplies the two dialog callbacks of a PermissionX calendar-permission request and shares a
 * mutable counter with its caller. The counter makes each dialog appear at most once per request:
 * the rationale dialog when the count is 0, then the settings dialog when it is 1. Each dialog
 * advances the count, so after both have shown, further denials produce no dialog. The caller must
 * pass the same IntRef that lives for the whole request, or the counting restarts.
 */
package ui.util;

import androidx.fragment.app.Fragment;

import com.ralrolor.android.R;

import java.util.List;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class CalendarPermissionHandler implements ExplainReasonCallback, ForwardToSettingsCallback {
    /**
     * 0 means no dialog shown yet, 1 means the rationale was shown, and 2 means both were shown.
     */
    public final Ref.IntRef tryCount;
    /**
     * The fragment whose string resources fill the dialog texts.
     */
    public final Fragment set;

    public CalendarPermissionHandler(Ref.IntRef tryCount, Fragment fragment) {
        this.tryCount = tryCount;
        this.set = fragment;
    }

    public void onExplainReason(ExplainScope action, List permissions) {
        Ref.IntRef tryCount = this.tryCount;
        Fragment fragment = this.set;
        Intrinsics.checkNotNullParameter(tryCount, "$tryCount");
        Intrinsics.checkNotNullParameter(fragment, "$this_requestCalendarPermissions");
        Intrinsics.checkNotNullParameter(action, "scope");
        int n = tryCount.element;
        // Trace: the first call sees 0, sets 1 and shows the rationale; any later call sees 1 or
        // more and does nothing.
        if (n == 0) {
            tryCount.element = n + 1;
            String string = fragment.getString(R.string.event_agenda_session_details_calendar_permission_rationale_message);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.event…ission_rationale_message)");
            String string2 = fragment.getString(R.string.event_agenda_session_details_calendar_permission_rationale_ok);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.event…_permission_rationale_ok)");
            String string3 = fragment.getString(R.string.event_agenda_session_details_calendar_permission_rationale_cancel);
            // The permission list is passed through unchanged, so the dialog re-requests exactly
            // what PermissionX reported as deniable.
            action.showRequestReasonDialog(permissions, string, string2, string3);
        }
    }

    public void onForwardToSettings(ForwardScope action, List permissions) {
        Ref.IntRef tryCount = this.tryCount;
        Fragment fragment = this.set;
        Intrinsics.checkNotNullParameter(tryCount, "$tryCount");
        Intrinsics.checkNotNullParameter(fragment, "$this_requestCalendarPermissions");
        Intrinsics.checkNotNullParameter(action, "scope");
        int n = tryCount.element;
        // Fires only after the rationale has shown; a forward-to-settings call while the count is
        // still 0 shows nothing.
        if (n == 1) {
            tryCount.element = n + 1;
            String string = fragment.getString(R.string.event_agenda_session_details_calendar_permission_settings_message);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.event…mission_settings_message)");
            String string2 = fragment.getString(R.string.event_agenda_session_details_calendar_permission_settings_ok);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.event…r_permission_settings_ok)");
            String string3 = fragment.getString(R.string.event_agenda_session_details_calendar_permission_settings_cancel);
            action.showForwardToSettingsDialog(permissions, string, string2, string3);
        }
    }
}
