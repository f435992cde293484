/*
 * Links the day list screen's swipe-to-refresh gesture and its lifecycle observers to the
 * fragment. A swipe asks the fragment's view model to refresh. As an Observer, it either copies a
 * refreshing flag onto the SwipeRefreshLayout or pushes loaded days into the adapter, depending on
 * the type chosen at construction.
 */
package agenda.day;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import databinding.DayListBinding;

import com.ralrolor.android.ui.event.agenda.dayList.DayListFragment;

import java.util.List;

import repository.ErrorResult;
import repository.LoadingResult;
import repository.Resource;
import repository.SuccessResult;

// Type 1 observes the refreshing flag; any other type observes the loaded days.
public final class DayListRefreshListener implements SwipeRefreshLayout.OnRefreshListener, Observer {
    public final int type;
    public final DayListFragment fragment;

    public DayListRefreshListener(DayListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.getViewModel().refresh();
    }

    @Override
    public void onChanged(Object value) {
        switch (type) {
            case 1: {
                Boolean isRefreshing = (Boolean) value;
                DayListBinding binding = fragment.binding;
                SwipeRefreshLayout swipeRefresh;
                // When the binding is null, the flag is skipped rather than causing a failure.
                if (binding == null) {
                    swipeRefresh = null;
                } else {
                    swipeRefresh = binding.swipeRefreshLayout;
                }
                if (swipeRefresh != null) {
                    SwipeRefreshHelper.setRefreshing(isRefreshing, "isRefreshing", swipeRefresh);
                }
                return;
            }
            default: {
                Resource resource = (Resource) value;
                // Only a SuccessResult updates the list; error and loading states leave the
                // current days on screen.
                if (!(resource instanceof ErrorResult) && !(resource instanceof LoadingResult) && resource instanceof SuccessResult) {
                    DayListAdapter adapter = (DayListAdapter) fragment.adapter$delegate.getValue();
                    List days = (List) ((SuccessResult) resource).data;
                    // Assigning through the delegate triggers DayListDelegate.afterChange, which
                    // sorts the days and submits them.
                    adapter.dayListDelegate.setValue(adapter, DayListAdapter.delegatedProperties[0], days);
                }
                return;
            }
        }
    }
}
