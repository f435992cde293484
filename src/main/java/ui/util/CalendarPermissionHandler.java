package ui.util;

import androidx.fragment.app.Fragment;

import com.ralrolor.android.R;

import java.util.List;

import jc.t_2;

import xa.g_2;

public final class CalendarPermissionHandler {
    public final t_2 tryCount;
    public final Fragment set;

    public CalendarPermissionHandler(t_2 tryCount, Fragment fragment, int variant) {
        this.tryCount = tryCount;
        this.set = fragment;
    }

    /**
     * Shown only while tryCount.f is 0, and it moves f to 1. A second call does nothing until f is
     * 0 again.
     */
    public void showRationale(xa.c_2 action, List permissions) {
        t_2 tryCount = this.tryCount;
        Fragment fragment = this.set;
        hc.a_2.j(tryCount, "$tryCount");
        hc.a_2.j(fragment, "$this_requestCalendarPermissions");
        hc.a_2.j(action, "scope");
        int n = tryCount.f;
        if (n == 0) {
            tryCount.f = n + 1;
            String string = fragment.getString(R.string.event_agenda_session_details_calendar_permission_rationale_message);
            hc.a_2.i(string, "getString(R.string.event…ission_rationale_message)");
            String string2 = fragment.getString(R.string.event_agenda_session_details_calendar_permission_rationale_ok);
            hc.a_2.i(string2, "getString(R.string.event…_permission_rationale_ok)");
            String string3 = fragment.getString(R.string.event_agenda_session_details_calendar_permission_rationale_cancel);
            ((g_2) action.a).f((xa.b_2) action.b, true, permissions, string, string2, string3);
        }
    }

    /**
     * Runs only when f is 1, so it follows showRationale. It moves f to 2, after which neither
     * method shows anything. tryCount is shared state, so both methods must read and write the
     * same object.
     */
    public void showSettingsRationale(xa.c_2 action, List permissions) {
        t_2 tryCount = this.tryCount;
        Fragment fragment = this.set;
        hc.a_2.j(tryCount, "$tryCount");
        hc.a_2.j(fragment, "$this_requestCalendarPermissions");
        hc.a_2.j(action, "scope");
        int n = tryCount.f;
        if (n == 1) {
            tryCount.f = n + 1;
            String string = fragment.getString(R.string.event_agenda_session_details_calendar_permission_settings_message);
            hc.a_2.i(string, "getString(R.string.event…mission_settings_message)");
            String string2 = fragment.getString(R.string.event_agenda_session_details_calendar_permission_settings_ok);
            hc.a_2.i(string2, "getString(R.string.event…r_permission_settings_ok)");
            String string3 = fragment.getString(R.string.event_agenda_session_details_calendar_permission_settings_cancel);
            ((g_2) action.a).f((xa.b_2) action.b, false, permissions, string, string2, string3);
        }
    }
}
