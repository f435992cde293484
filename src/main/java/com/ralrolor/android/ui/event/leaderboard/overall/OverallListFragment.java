/*
 * Builds a screen whose root holds a list inside a swipe-to-refresh child, and feeds it from a
 * view model. onCreateView inflates and verifies the layout and stores the binding. onViewCreated
 * attaches the adapter, sets the refresh colours and listener, subscribes to loading and result,
 * and then asks the view model to refresh data for the event domain from the navigation arguments.
 * The view model, arguments and adapter are lazies set up in the constructor; the adapter is built
 * with a Glide request manager for this fragment and a click callback. The binding is valid only
 * between onCreateView and onDestroyView.
 */
package com.ralrolor.android.ui.event.leaderboard.overall;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.ralrolor.android.R;
import com.ralrolor.android.ui.event.leaderboard.LeaderboardActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import databinding.FragmentOverallListBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.leaderboard.overall.OverallListAdapter;
import app.leaderboard.overall.OverallListFragmentArgs;
import app.leaderboard.overall.OverallListFragmentObserver;
import app.leaderboard.overall.OverallListViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class OverallListFragment extends Fragment {
    public static final int initialPosition;
    public FragmentOverallListBinding binding;
    public final Lazy viewModel;
    public final NavArgsLazy navArgs;
    public final Lazy adapter;

    static {
        initialPosition = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup mainLayout, Bundle savedInstanceState) {
        View view = getLayoutInflater()
                .inflate(R.layout.event_leaderboard_overall_list_fragment, null, false);
        // The cast assumes the layout root is a ConstraintLayout; the same view is passed to the
        // binding in both of its first two positions.
        ConstraintLayout root = (ConstraintLayout) view;
        // Looks up each required child view; the id of the first missing one is reported.
        int id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view);
        if (recyclerView != null) {
            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(view, R.id.swipe_refresh);
            if (swipeRefresh != null) {
                // The binding is stored before its root is returned, so onViewCreated can read it.
                return (binding = new FragmentOverallListBinding(root, root, recyclerView, swipeRefresh)).getRoot();
            }
        }
        // Example: if recycler_view is found but swipe_refresh is not, id holds R.id.swipe_refresh
        // and the exception names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        FragmentOverallListBinding listBinding = binding;
        RecyclerView recyclerView;
        if (listBinding == null) {
            recyclerView = null;
        } else {
            recyclerView = (RecyclerView) listBinding.recyclerView;
        }
        if (recyclerView != null) {
            // The first call runs OverallAdapterProvider, and later view recreations reuse the
            // same adapter instance.
            recyclerView.setAdapter((OverallListAdapter) adapter.getValue());
        }
        FragmentOverallListBinding colorBinding = binding;
        if (colorBinding != null) {
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) colorBinding.swipeRefresh;
            if (swipeRefresh != null) {
                swipeRefresh.setColorSchemeColors(Color.RED, Color.YELLOW, Color.BLUE);
            }
        }
        FragmentOverallListBinding listenerBinding = binding;
        if (listenerBinding != null) {
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) listenerBinding.swipeRefresh;
            if (swipeRefresh != null) {
                // The same observer class fills three roles, chosen by the int argument: 0 is the
                // refresh listener, 1 observes loading and 2 observes the result.
                swipeRefresh.setOnRefreshListener(new OverallListFragmentObserver(this, 0));
            }
        }
        // These subscriptions are tied to the view lifecycle owner, so they follow the current
        // view and not the whole fragment.
        getViewModel().isLoading.observe(getViewLifecycleOwner(), new OverallListFragmentObserver(this, 1));
        getViewModel().result.observe(getViewLifecycleOwner(), new OverallListFragmentObserver(this, 2));
        // Reading navArgs throws IllegalStateException if the fragment has no arguments. This runs
        // on every view creation, so each new view triggers a refresh.
        getViewModel().refreshData(((OverallListFragmentArgs) navArgs.getValue()).eventDomain);
    }

    public OverallListFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The view model lives in this fragment's own ViewModelStore, reached through
        // FragmentProvider and ViewModelStoreProvider; the null factory producer means the default
        // factory is used.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(OverallListViewModel.class),
                new ViewModelStoreProvider(fragmentProvider), null);
        navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(OverallListFragmentArgs.class),
                new ArgumentsProvider(this));
        final class OverallAdapterProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Object companion = OverallListAdapter.Companion;
                // Glide.with on this fragment gives a request manager tied to the fragment's
                // lifecycle; the adapter receives it together with a click callback bound to this
                // fragment.
                RequestManager requestManager = Glide.with(OverallListFragment.this);
                OverallListFragment fragment = OverallListFragment.this;
                UserItemClickListener userItemClickListener = new UserItemClickListener(fragment);
                return new OverallListAdapter(requestManager, userItemClickListener);
            }

            public OverallAdapterProvider() {
                super(0);
            }
        }
        // The provider runs only once, on the first adapter.getValue() call.
        adapter = LazyKt.lazy(new OverallAdapterProvider());
    }

    public final OverallListViewModel getViewModel() {
        return (OverallListViewModel) viewModel.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references after the view is destroyed; this is why binding reads
        // elsewhere are null-checked.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity lifecycleActivity = getActivity();
        LeaderboardActivity activity;
        // Only a LeaderboardActivity host receives the title; with any other host, nothing
        // happens.
        if (lifecycleActivity instanceof LeaderboardActivity) {
            activity = (LeaderboardActivity) lifecycleActivity;
        } else {
            activity = null;
        }
        if (activity != null) {
            activity.setToolbarTitle(getString(R.string.event_leaderboard_overall_title), null);
        }
    }
}
