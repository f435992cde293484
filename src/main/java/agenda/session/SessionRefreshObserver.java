/*
 * Connects the session list fragment's swipe gesture to its observed data. A swipe asks the
 * fragment's session view model to reload the day's sessions. onChanged receives either a Boolean
 * refresh flag or a Resource, depending on mode. The mode is fixed at construction and decides how
 * the untyped value is cast, so each instance must be registered only on a source whose values
 * match that type.
 */
package agenda.session;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import agenda.day.SwipeRefreshHelper;
import com.ralrolor.android.ui.event.agenda.sessionList.SessionListFragment;
import databinding.FragmentSessionListBinding;
import repository.ErrorResult;
import repository.LoadingResult;
import repository.Resource;
import repository.SuccessResult;

import java.util.List;

/**
 * Refreshes the session list on swipe, shows the refresh state (mode 1) or shows loaded sessions (any other mode).
 */
public final class SessionRefreshObserver implements SwipeRefreshLayout.OnRefreshListener, Observer {
    public final int mode;
    public final SessionListFragment fragment;

    public SessionRefreshObserver(SessionListFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.getSessionViewModel().refreshDaySessions();
    }

    @Override
    public void onChanged(Object o) {
        switch (mode) {
            case 1:
                {
                    // If an instance in mode 1 observes anything other than a Boolean, this cast
                    // throws.
                    Boolean isRefreshing = (Boolean) o;
                    FragmentSessionListBinding binding = fragment.binding;
                    // When the fragment has no binding, the flag is dropped without any error.
                    SwipeRefreshLayout swipeRefreshLayout = binding == null ? null : binding.swipeRefreshLayout;
                    if (swipeRefreshLayout != null) {
                        SwipeRefreshHelper.setRefreshing(isRefreshing, "isRefreshing", swipeRefreshLayout);
                    }
                    return;
                }
            default:
                {
                    Resource resource = (Resource) o;
                    // Only a SuccessResult changes the list; error and loading results leave the
                    // sessions already shown in place.
                    if (!(resource instanceof ErrorResult) && !(resource instanceof LoadingResult)
                            && resource instanceof SuccessResult) {
                        SessionListAdapter adapter = (SessionListAdapter) fragment.adapter.getValue();
                        List sessions = (List) ((SuccessResult) resource).data;
                        // The sessions are assigned through the adapter's property delegate, with
                        // the first entry of SessionListAdapter.properties as the property, rather
                        // than by setting a field directly.
                        adapter.sessionListDelegate.setValue(adapter, SessionListAdapter.properties[0], sessions);
                    }
                    return;
                }
        }
    }
}
