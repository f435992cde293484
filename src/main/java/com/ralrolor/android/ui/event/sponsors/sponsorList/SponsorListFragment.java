/*
 * Shows an event's sponsors in a RecyclerView. onCreateView builds the binding and copies
 * eventDomain and sessionToken from a SponsorsActivity host; onViewCreated attaches the lazily
 * built adapter, wires refresh and observers, and asks the view model for that event's sponsors. A
 * row click runs SponsorItemClickHandler, which reads the same two fields to navigate to the
 * details screen. The view model and adapter outlive the view, but the binding does not and is
 * cleared in onDestroyView.
 */
package com.ralrolor.android.ui.event.sponsors.sponsorList;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrolor.android.R;
import com.ralrolor.android.ui.event.sponsors.SponsorsActivity;
import com.bumptech.glide.Glide;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import logging.LogRouter;

import app.event.sponsors2.SponsorListAdapter;
import app.event.sponsors2.SponsorListCallbacks;
import app.event.sponsors2.SponsorListViewModel;

import androidx.viewbinding.ViewBindings;

import databinding.EventSponsorsSponsorListFragmentBinding;

import timber.log.Timber;

public final class SponsorListFragment extends Fragment {
    public static final int DEFAULT_INT = 0;
    /**
     * View model scoped to this fragment's own store through FragmentProvider and StoreProducer,
     * so it survives view recreation.
     */
    public final Lazy<SponsorListViewModel> viewModelLazy;
    /**
     * Built on the first onViewCreated and reused by every later view, with Glide bound to this
     * fragment and a click handler that navigates to the details screen.
     */
    public final Lazy<SponsorListAdapter> adapterLazy;

    public EventSponsorsSponsorListFragmentBinding binding;
    /**
     * Copied from the host SponsorsActivity in onCreateView. Under any other host it stays null,
     * and refreshSponsors and row clicks then receive null.
     */
    public String eventDomain;
    public String sessionToken;

    public SponsorListFragment() {
        final Function0<Fragment> fragmentProvider = new SponsorListFragment$FragmentProvider(this);

        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SponsorListViewModel.class), new SponsorListFragment$StoreProducer(fragmentProvider), null);
        this.adapterLazy = LazyKt.lazy(new Function0<SponsorListAdapter>() {
            @Override
            public SponsorListAdapter invoke() {
                Object companion = SponsorListAdapter.Companion;
                return new SponsorListAdapter(
                        Glide.with(SponsorListFragment.this),
                        new SponsorItemClickHandler(SponsorListFragment.this)
                );
            }
        });
    }

    /** Fragment Lifecycle START */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = this.getLayoutInflater()
                .inflate(R.layout.event_sponsors_sponsor_list_fragment, null, false);

        // Look up every required view; the id of the first missing one is reported
        int missingId = R.id.main;
        final ConstraintLayout main = ViewBindings.findChildViewById(view, R.id.main);
        if(main != null) {
            missingId = R.id.recycler_view;
            final RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view);
            if(recyclerView != null) {
                // The inflated root is itself the SwipeRefreshLayout, so it fills both the root
                // slot and the refresh-layout slot of the binding.
                final SwipeRefreshLayout root = (SwipeRefreshLayout) view;
                this.binding = new EventSponsorsSponsorListFragmentBinding(root, main, recyclerView, root);

                // Reading the host here sets eventDomain before onViewCreated passes it to
                // refreshSponsors.
                final FragmentActivity activity = this.getActivity();

                if(activity instanceof SponsorsActivity) {
                    final SponsorsActivity sponsorsActivity= (SponsorsActivity) activity;
                    this.eventDomain= sponsorsActivity.eventDomain;
                    this.sessionToken = sponsorsActivity.sessionToken;
                }
                else {
                    // Logs the host's class, or null when the fragment is detached, instead of
                    // failing.
                    final FragmentActivity currentActivity = this.getActivity();
                    Timber.d(
                        "Sponsors SponsorListFragment started from unexpected activity with: class '"
                            + (currentActivity == null ? null : currentActivity.getClass())
                            + "'"
                    );
                }

                // The binding was assigned just above, so this returns the inflated root.
                return this.binding == null ? null : (SwipeRefreshLayout) this.binding.root;
            }
        }
        // missingId still holds the id whose lookup returned null. For example, if main is present
        // but recycler_view is not, it is R.id.recycler_view.
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        final EventSponsorsSponsorListFragmentBinding binding = this.binding;
        final RecyclerView recyclerView = binding == null ? null : (RecyclerView) binding.recyclerView;

        if(recyclerView != null) {
            // The same adapter instance is attached to each new RecyclerView.
            recyclerView.setAdapter(this.adapterLazy.getValue());
        }

        final SwipeRefreshLayout swipeRefreshLayout = binding == null ? null : (SwipeRefreshLayout) binding.swipeRefreshLayout;

        if(swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.YELLOW, Color.BLUE);
        }

        if(swipeRefreshLayout != null) {
            // One SponsorListCallbacks class serves three roles, chosen by its second argument: 0
            // here as the refresh listener, and 1 and 2 below for the refreshing and sponsors
            // LiveData.
            swipeRefreshLayout.setOnRefreshListener(new SponsorListCallbacks(this, 0));
        }

        // Observing with the view lifecycle owner removes these observers when the view is
        // destroyed, so a recreated view does not stack duplicates.
        this.getViewModel().refreshing.observe(this.getViewLifecycleOwner(), new SponsorListCallbacks(this, 1));
        this.getViewModel().sponsors.observe(this.getViewLifecycleOwner(), new SponsorListCallbacks(this, 2));

        // Runs on every view creation, so the list is reloaded after returning from the details
        // screen.
        this.getViewModel().refreshSponsors(this.eventDomain);
    }

    @Override
    public void onResume() {
        super.onResume();

        final FragmentActivity lifecycleActivity = this.getActivity();
        final SponsorsActivity activity = lifecycleActivity instanceof SponsorsActivity
                ? (SponsorsActivity) lifecycleActivity
                : null;

        if(activity != null) {
            // Sets the host's toolbar title on every resume, with null as the second argument.
            activity.updateToolbarTitle(this.getString(R.string.event_sponsors_sponsor_list_title), null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter outlives the view; detaching it lets go of the old list's data observer.
        if (this.binding != null) {
            this.binding.recyclerView.setAdapter(null);
        }
        // Drops the view references so the fragment does not hold the destroyed view hierarchy.
        this.binding = null;
    }

    /** Fragment Lifecycle END */

    public final SponsorListViewModel getViewModel() {
        return this.viewModelLazy.getValue();
    }
}
