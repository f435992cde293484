/*
 * One class serves as the my agenda fragment's pull-to-refresh listener and as several lifecycle
 * observers, with kind choosing which observer it acts as. A pull asks the view model to reload.
 * The observers copy the refreshing flag onto the spinner, feed loaded sessions into the adapter
 * and then request a calendar check when permission is granted, rebuild the options menu, and show
 * toasts for calendar add and remove results.
 */
package agenda.ui;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import agenda.day.SwipeRefreshHelper;
import com.ralrolor.android.R;
import com.ralrolor.android.ui.event.agenda.myAgenda.MyAgendaFragment;
import databinding.MyAgendaBinding;
import repository.ErrorResult;
import repository.LoadingResult;
import repository.Resource;
import repository.SuccessResult;
import ui.util.ViewUtilsKt;

import java.util.List;
import java.util.Objects;

public final class MyAgendaObserver2 implements SwipeRefreshLayout.OnRefreshListener, Observer {
    public final MyAgendaFragment fragment;

    /**
     * Runs the same reload for every kind whenever the user pulls to refresh.
     */
    @Override
    public void onRefresh() {
        this.fragment.getViewModel().refreshMyAgenda();
    }

    public final int kind;
    @Override
    public void onChanged(Object value) {
        switch(kind) {
            case 1: {
                // Kind 1 copies the view model's refreshing flag onto the spinner.
                Boolean refreshing = (Boolean) value;
                String name = "isRefreshing";
                SwipeRefreshLayout swipeRefresh;


                MyAgendaBinding binding = this.fragment.binding;
                // With no binding, the update is skipped rather than throwing.
                if (binding == null) {
                    swipeRefresh = null;
                } else {
                    swipeRefresh = binding.swipeRefresh;
                }

                if (swipeRefresh != null) {
                    SwipeRefreshHelper.setRefreshing(refreshing, name, swipeRefresh);
                }
                break;
            }
            case 2: {
                Resource resource = (Resource) value;
                // Only a SuccessResult changes anything; error and loading states leave the shown
                // rows as they are.
                if (!(resource instanceof ErrorResult) && !(resource instanceof LoadingResult)
                        && resource instanceof SuccessResult) {
                    MyAgendaAdapter adapter = (MyAgendaAdapter) this.fragment.adapter.getValue();
                    List sessions = (List) ((SuccessResult) resource).data;

                    // Writing through the delegate fires SessionListObservable.afterChange, which
                    // rebuilds the rows and submits them to the adapter.
                    adapter.sessionListDelegate.setValue(adapter, MyAgendaAdapter.delegatedProperties[0], sessions);
                    Context context = this.fragment.requireContext();
                    // The calendar check runs after the row update and is skipped when the
                    // calendar permissions are missing.
                    if (ViewUtilsKt.hasCalendarPermissions(context)) {
                        this.fragment.getViewModel().checkCalendar();
                    }
                }
                break;
            }
            case 3: {
                Activity activity = this.fragment.getActivity();
                // getActivity returns null when the fragment is not attached, and the menu rebuild
                // is then skipped.
                if (activity != null) {
                    activity.invalidateOptionsMenu();
                }
                break;
            }
            case 4: {
                MyAgendaFragment agendaFragment = fragment;
                Boolean added = (Boolean) value;
                // TRUE and FALSE are compared separately, so a null value shows no toast; a
                // duration of 0 is Toast.LENGTH_SHORT.
                if (Objects.equals(added, Boolean.TRUE)) {
                    Toast.makeText(agendaFragment.requireContext(), R.string.event_agenda_my_agenda_calendar_add_success, 0).show();
                } else if (Objects.equals(added, Boolean.FALSE)) {
                    Toast.makeText(agendaFragment.requireContext(), R.string.event_agenda_my_agenda_calendar_add_fail, 0).show();
                }
                break;
            }
            // Every kind other than 1 to 4 reports the remove result, the same way kind 4 reports
            // adds.
            default: {
                MyAgendaFragment agendaFragment = fragment;
                Boolean removed = (Boolean) value;
                if (Objects.equals(removed, Boolean.TRUE)) {
                    Toast.makeText(agendaFragment.requireContext(), R.string.event_agenda_my_agenda_calendar_remove_success, 0).show();
                } else if (Objects.equals(removed, Boolean.FALSE)) {
                    Toast.makeText(agendaFragment.requireContext(), R.string.event_agenda_my_agenda_calendar_remove_fail, 0).show();
                }
            }
        }
    }

    public MyAgendaObserver2(MyAgendaFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

}
