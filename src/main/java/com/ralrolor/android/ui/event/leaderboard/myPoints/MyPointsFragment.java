/*
 * Builds a screen whose root is a swipe-to-refresh layout holding a list and several header views,
 * and feeds it from a view model. onCreateView inflates and checks the layout and stores the
 * binding. onViewCreated then attaches the adapter, colours and refresh listener, subscribes to
 * the view model's loading and result streams, and asks it to refresh for the event domain taken
 * from the navigation arguments. The view model, arguments and adapter are lazies set up in the
 * constructor and resolved on first use, so they outlive any single view. The binding is shared
 * state that is valid only between onCreateView and onDestroyView.
 */
package com.ralrolor.android.ui.event.leaderboard.myPoints;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import binding.FragmentMyPointsBinding;

import com.ralrolor.android.R;
import com.ralrolor.android.ui.event.leaderboard.LeaderboardActivity;
import com.bumptech.glide.Glide;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.mypoints.MyPointsAdapter;
import app.mypoints.MyPointsFragmentArgs;
import app.mypoints.MyPointsObserver;
import app.mypoints.MyPointsViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MyPointsFragment extends Fragment {
    public static final int initialPosition;
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside that window; this is
     * why onViewCreated reads it only after null checks.
     */
    public FragmentMyPointsBinding binding;
    public final Lazy viewModel;
    public final NavArgsLazy navArgs;
    public final Lazy glideRequestManager;
    /**
     * Resolved once, so the same adapter instance is attached again each time the view is
     * recreated.
     */
    public final Lazy adapter;

    static {
        initialPosition = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup mainLayout, Bundle savedInstanceState) {
        // Inflates with no parent and without attaching, and ignores the passed inflater and
        // container; the caller attaches the returned root.
        View view = getLayoutInflater()
                .inflate(R.layout.event_leaderboard_my_points_fragment, null, false);
        // Looks up each required child view; the id of the first missing one is reported.
        int id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(view, R.id.image);
        if (image != null) {
            id = R.id.job_title_and_company;
            TextView jobTitleAndCompany = ViewBindings.findChildViewById(view, R.id.job_title_and_company);
            if (jobTitleAndCompany != null) {
                id = R.id.main;
                ConstraintLayout main = ViewBindings.findChildViewById(view, R.id.main);
                if (main != null) {
                    id = R.id.name;
                    TextView name = ViewBindings.findChildViewById(view, R.id.name);
                    if (name != null) {
                        id = R.id.recycler_view;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view);
                        if (recyclerView != null) {
                            id = R.id.separator_total_points;
                            View separatorTotalPoints = ViewBindings.findChildViewById(view, R.id.separator_total_points);
                            if (separatorTotalPoints != null) {
                                // The layout root is itself the swipe-refresh layout, so the same
                                // view is passed to the binding both as root and as swipeRefresh.
                                SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) view;
                                binding = new FragmentMyPointsBinding(swipeRefresh, image, jobTitleAndCompany, main,
                                        name, recyclerView, separatorTotalPoints, swipeRefresh);
                                return swipeRefresh;
                            }
                        }
                    }
                }
            }
        }
        // Example: if image, jobTitleAndCompany and main are found but name is missing, id holds
        // R.id.name and the exception names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        FragmentMyPointsBinding listBinding = binding;
        RecyclerView recyclerView;
        if (listBinding == null) {
            recyclerView = null;
        } else {
            recyclerView = (RecyclerView) listBinding.recyclerView;
        }
        if (recyclerView != null) {
            // The first getValue call creates the adapter through AdapterProvider, and later calls
            // return the cached instance.
            recyclerView.setAdapter((MyPointsAdapter) adapter.getValue());
        }
        FragmentMyPointsBinding colorBinding = binding;
        if (colorBinding != null) {
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) colorBinding.swipeRefresh;
            if (swipeRefresh != null) {
                swipeRefresh.setColorSchemeColors(Color.RED, Color.YELLOW, Color.BLUE);
            }
        }
        FragmentMyPointsBinding listenerBinding = binding;
        if (listenerBinding != null) {
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) listenerBinding.swipeRefresh;
            if (swipeRefresh != null) {
                // The same observer class fills three roles, chosen by the int argument: 0 is the
                // refresh listener, 1 observes loading and 2 observes the result.
                swipeRefresh.setOnRefreshListener(new MyPointsObserver(this, 0));
            }
        }
        // These subscriptions use the view lifecycle owner rather than the fragment, so they are
        // bound to the current view and not to the whole fragment.
        getViewModel().isLoading.observe(getViewLifecycleOwner(), new MyPointsObserver(this, 1));
        getViewModel().result.observe(getViewLifecycleOwner(), new MyPointsObserver(this, 2));
        // Reading navArgs throws IllegalStateException if the fragment has no arguments Bundle.
        // This runs on every view creation, so each new view triggers a refresh.
        getViewModel().refreshMyPoints(((MyPointsFragmentArgs) navArgs.getValue()).eventDomain);
    }

    public MyPointsFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The view model lives in this fragment's own ViewModelStore, reached through
        // FragmentProvider and ViewModelStoreProvider; the null factory producer leaves creation
        // to the default factory.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(MyPointsViewModel.class),
                new ViewModelStoreProvider(fragmentProvider), null);
        // Arguments are not read here; NavArgsLazy calls ArgumentsProvider only when the value is
        // first requested.
        navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(MyPointsFragmentArgs.class),
                new ArgumentsProvider(this));
        final class RequestManagerProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return Glide.with(MyPointsFragment.this);
            }

            public RequestManagerProvider() {
                super(0);
            }
        }
        glideRequestManager = LazyKt.lazy(new RequestManagerProvider());
        adapter = LazyKt.lazy(AdapterProvider.INSTANCE);
    }

    /**
     * Every call goes through the lazy, so the first call creates the view model and later calls
     * return the same instance.
     */
    public final MyPointsViewModel getViewModel() {
        return (MyPointsViewModel) viewModel.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the destroyed view is not kept alive; this is why binding
        // reads elsewhere are null-checked.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity lifecycleActivity = getActivity();
        LeaderboardActivity activity;
        // The title is set only when the host is a LeaderboardActivity; any other host, or no host
        // at all, leaves the toolbar as it is.
        if (lifecycleActivity instanceof LeaderboardActivity) {
            activity = (LeaderboardActivity) lifecycleActivity;
        } else {
            activity = null;
        }
        if (activity != null) {
            activity.setToolbarTitle(getString(R.string.event_leaderboard_my_points_title), null);
        }
    }
}
