/*
 * One class acts as the fragment's swipe-to-refresh listener and as several LiveData observers,
 * with the kind given at construction choosing what onChanged does with each value. Kind 1 drives
 * the refresh spinner, and kind 2 pushes loaded session data into the adapter and then checks
 * calendar state. Kind 3 rebuilds the options menu, kind 4 shows the add-to-calendar toast, and
 * every other kind shows the remove-from-calendar toast. onRefresh ignores kind and asks the view
 * model to reload the session.
 */
package app.sessiondetails;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import agenda.day.SwipeRefreshHelper;
import databinding.SessionDetailsBinding;
import com.ralrolor.android.R;
import com.ralrolor.android.ui.event.agenda.sessionDetails.SessionDetailsFragment;
import kotlin.jvm.internal.Intrinsics;
import repository.ErrorResult;
import repository.LoadingResult;
import repository.Resource;
import repository.SuccessResult;
import ui.util.ViewUtilsKt;

public final class SessionDetailsObserver implements SwipeRefreshLayout.OnRefreshListener, Observer {
    /**
     * Fixed for each instance, so each observed source needs its own instance built with the
     * matching kind.
     */
    public final int kind;
    public final SessionDetailsFragment fragment;

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        SessionDetailsFragment fragment = this.fragment;
        int defaultIndex = SessionDetailsFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().refreshSessionDetails();
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object value) {
        switch (this.kind) {
            case 1: {
                SessionDetailsFragment fragment = this.fragment;
                Boolean isRefresing = (Boolean) value;
                int defaultIndex = SessionDetailsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SessionDetailsBinding binding = fragment.binding;
                // With no binding, the value is dropped rather than kept, so the spinner only
                // reflects values that arrive while a binding exists.
                SwipeRefreshLayout layout = binding == null ? null : (SwipeRefreshLayout) binding.root;
                if (layout != null) {
                    SwipeRefreshHelper.setRefreshing(isRefresing, "isRefreshing", layout);
                    return;
                }
                return;
            }
            case 2:{
                SessionDetailsFragment fragment = this.fragment;
                Resource resource = (Resource) value;
                int defaultIndex = SessionDetailsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Error and loading results leave the screen as it is; only a success updates it.
                if (resource instanceof ErrorResult) {
                    return;
                }
                if (resource instanceof LoadingResult) {
                    return;
                }
                if (resource instanceof SuccessResult) {
                    SessionDetailsAdapter adapter = fragment.getAdapter();
                    SessionDetailsData newData = (SessionDetailsData) ((SuccessResult) resource).data;
                    // The adapter's data property (PROPERTIES[0]) is set before the calendar
                    // check, so the rows show the new session even when calendar permission is
                    // missing.
                    adapter.dataDelegate.setValue(adapter, SessionDetailsAdapter.PROPERTIES[0], newData);
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    // checkCalendar runs only when the context holds calendar permissions; without
                    // them the session still loads, but no calendar state is requested.
                    if (ViewUtilsKt.hasCalendarPermissions(context)) {
                        fragment.getViewModel().checkCalendar();
                    }
                }
                return;
            }
            case 3:{
                Fragment fragment = this.fragment;
                Boolean value2 = (Boolean) value;
                int defaultIndex = SessionDetailsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Activity lifecycleActivity = fragment.getActivity();
                if (lifecycleActivity != null) {
                    // The Boolean itself is not read, so any change, true, false or null, rebuilds
                    // the menu; without an attached activity nothing happens.
                    lifecycleActivity.invalidateOptionsMenu();
                    return;
                }
                return;
            }
            case 4:{
                Fragment fragment = this.fragment;
                Boolean value3 = (Boolean) value;
                int defaultIndex = SessionDetailsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (Intrinsics.areEqual(value3, Boolean.TRUE)) {
                    // Duration 0 is Toast.LENGTH_SHORT; a null value falls through to the last
                    // branch and shows nothing.
                    Toast.makeText(fragment.requireContext(), R.string.event_agenda_session_details_calendar_add_success, 0).show();
                    return;
                } else if (Intrinsics.areEqual(value3, Boolean.FALSE)) {
                    Toast.makeText(fragment.requireContext(), R.string.event_agenda_session_details_calendar_add_fail, 0).show();
                    return;
                } else {
                    return;
                }
            }
            // Every kind other than 1 to 4, including 0 and 5, lands here.
            default:{
                Fragment fragment = this.fragment;
                Boolean value4 = (Boolean) value;
                int defaultIndex = SessionDetailsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (Intrinsics.areEqual(value4, Boolean.TRUE)) {
                    // As in the add case, true and false each show their own short toast and null
                    // shows nothing.
                    Toast.makeText(fragment.requireContext(), R.string.event_agenda_session_details_calendar_remove_success, 0).show();
                    return;
                } else if (Intrinsics.areEqual(value4, Boolean.FALSE)) {
                    Toast.makeText(fragment.requireContext(), R.string.event_agenda_session_details_calendar_remove_fail, 0).show();
                    return;
                } else {
                    return;
                }
            }
        }
    }

    public SessionDetailsObserver(SessionDetailsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
