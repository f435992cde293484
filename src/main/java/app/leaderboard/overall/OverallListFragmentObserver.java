/*
 * Serves as both the swipe-to-refresh listener and a LiveData observer for OverallListFragment,
 * with kind choosing what onChanged does. A pull to refresh asks the view model to reload for the
 * event domain taken from the navigation arguments. With kind 1, the observed Boolean drives the
 * refresh spinner. With any other kind, the observed Resource is taken as the user list and, on
 * success, stored in the adapter's delegated property, which rebuilds the rows.
 */
package app.leaderboard.overall;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import agenda.day.SwipeRefreshHelper;

import databinding.FragmentOverallListBinding;

import com.ralrolor.android.ui.event.leaderboard.overall.OverallListFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

import repository.ErrorResult;
import repository.LoadingResult;
import repository.Resource;
import repository.SuccessResult;

public final class OverallListFragmentObserver implements SwipeRefreshLayout.OnRefreshListener, Observer {
    public final int kind;

    public final OverallListFragment fragment;

    public OverallListFragmentObserver(OverallListFragment overallListFragment, int kind) {
        this.kind = kind;
        this.fragment = overallListFragment;
    }

    @Override
    public void onRefresh() {
        OverallListFragment overallListFragment = this.fragment;
        int i = OverallListFragment.initialPosition;
        Intrinsics.checkNotNullParameter(overallListFragment, "this$0");
        // The domain is read from navArgs on each refresh, so the reload uses the arguments the
        // fragment was opened with.
        overallListFragment.getViewModel().refreshData(((OverallListFragmentArgs) overallListFragment.navArgs.getValue()).eventDomain);
    }

    @Override
    public void onChanged(Object t) {
        switch (this.kind) {
            case 1:
                OverallListFragment overallListFragment = this.fragment;
                Boolean bool = (Boolean) t;
                int i = OverallListFragment.initialPosition;
                Intrinsics.checkNotNullParameter(overallListFragment, "this$0");
                FragmentOverallListBinding binding = overallListFragment.binding;
                // When the fragment's binding is null there is no spinner to update, so the value
                // is dropped.
                SwipeRefreshLayout swipeRefreshLayout = binding == null ? null : binding.swipeRefresh;
                if (swipeRefreshLayout != null) {
                    SwipeRefreshHelper.setRefreshing(bool, "isRefreshing", swipeRefreshLayout);
                }
                break;
            default:
                OverallListFragment overallListFragment2 = this.fragment;
                Resource resource = (Resource) t;
                int i2 = OverallListFragment.initialPosition;
                Intrinsics.checkNotNullParameter(overallListFragment2, "this$0");
                // Errors and loading states leave the adapter untouched, so the rows from the last
                // success stay visible.
                if ((resource instanceof ErrorResult) || (resource instanceof LoadingResult)) {
                    return;
                }
                if (resource instanceof SuccessResult) {
                    OverallListAdapter adapter = (OverallListAdapter) overallListFragment2.adapter.getValue();
                    List userList = (List) ((SuccessResult) resource).data;
                    Objects.requireNonNull(adapter);
                    Intrinsics.checkNotNullParameter(userList, "<set-?>");
                    // Setting the list through the delegate rather than a plain field runs
                    // UserListObserver.afterChange, which builds and submits the new rows.
                    adapter.userListDelegate.setValue(adapter, OverallListAdapter.userListDelegate$delegatedProperties[0], userList);
                }
                return;
        }
    }
}
