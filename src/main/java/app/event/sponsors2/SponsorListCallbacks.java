/*
 * One listener that plays one of two observer roles, chosen by kind, and also handles
 * swipe-to-refresh for its fragment. Kind 1 mirrors a refreshing flag onto the swipe layout; any
 * other kind feeds successful sponsor results into the adapter, which rebuilds its rows. A swipe
 * asks the view model to reload sponsors for the event.
 */
package app.event.sponsors2;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import agenda.day.SwipeRefreshHelper;

import com.ralrolor.android.ui.event.sponsors.sponsorList.SponsorListFragment;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import repository.ErrorResult;
import repository.LoadingResult;
import repository.Resource;
import repository.SuccessResult;

public final class SponsorListCallbacks implements SwipeRefreshLayout.OnRefreshListener, Observer {
	@Override
	public void onChanged(Object p) {
		switch (kind) {
		case 1: {
			var sponsorListFragment = fragment;
			var isRefreshing = (Boolean) p;
			Intrinsics.checkNotNullParameter(sponsorListFragment, "this$0");
			// With no binding the update is dropped rather than failing.
			var binding = sponsorListFragment.binding;
			var swipeRefreshLayout = binding == null ? null : binding.swipeRefreshLayout;

			if (swipeRefreshLayout != null) {
				SwipeRefreshHelper.setRefreshing(isRefreshing, "isRefreshing", swipeRefreshLayout);
			}

			break;
		}
		case 0:
		default: {
			var sponsorListFragment = fragment;
			var result = (Resource) p;
			Intrinsics.checkNotNullParameter(sponsorListFragment, "this$0");

			// Loading and error results change nothing here; only data from a SuccessResult
			// reaches the adapter.
			if (!(result instanceof ErrorResult) && !(result instanceof LoadingResult) && result instanceof SuccessResult) {
				var adapter = (SponsorListAdapter) sponsorListFragment.adapterLazy.getValue();
				var data = (List) ((SuccessResult) result).data;

				Objects.requireNonNull(adapter);
				Intrinsics.checkNotNullParameter(data, "<set-?>");
				// Assigning through the delegate runs its afterChange, which rebuilds and submits
				// the rows.
				adapter.sponsorListDelegate.setValue(adapter, SponsorListAdapter.properties[0], data);
			}

			break;
		}
		}
	}

	@Override
	public void onRefresh() {
		var sponsorListFragment = fragment;

		Intrinsics.checkNotNullParameter(sponsorListFragment, "this$0");
		var viewModel = sponsorListFragment.getViewModel();
		var eventDomain = sponsorListFragment.eventDomain;

		// An unset eventDomain throws the uninitialized-property exception instead of refreshing.
		if (eventDomain == null) {
			Intrinsics.throwUninitializedPropertyAccessException("eventDomain");
		} else {
			viewModel.refreshSponsors(eventDomain);
		}
	}

	/**
	 * 1 selects the refreshing-flag role; any other value selects the resource role.
	 */
	public final int kind;
	public final SponsorListFragment fragment;

	public SponsorListCallbacks(SponsorListFragment fragment, int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}
}
