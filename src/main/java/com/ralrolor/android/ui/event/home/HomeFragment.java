/*
 * Hosts event screens in a child fragment container. When its view is created, it observes
 * sessionData with a HomeObserver and passes the eventDomain from its navigation arguments to a
 * HomeViewModel scoped to this fragment. openScreen gives a new ScreenFragment its parameters in a
 * Bundle and records each swap on the child back stack. popScreen and popAllScreens unwind that
 * stack but keep its first entry.
 */
package com.ralrolor.android.ui.event.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;

import app.home.HomeArgs;
import app.home.HomeViewModel;
import app.observer.HomeObserver;
import app.screen.ScreenParams;

import com.ralrolor.android.R;
import com.ralrolor.android.ui.event.home.screen.ScreenFragment;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class HomeFragment extends Fragment {

    public final Lazy viewModel$delegate;

    public HomeFragment() {
        super();
        FragmentProvider ownerProducer = new FragmentProvider(this);
        // The owner producer returns this fragment, so HomeViewModel lives in this fragment's own
        // ViewModelStore and is created on the first getValue, not here.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), new ViewModelStoreProvider(ownerProducer), null);
        this.args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(HomeArgs.class), new ArgumentsProvider(this));
    }


    public final NavArgsLazy args;
    public final HomeArgs getNavArgs() {
        // The first read builds HomeArgs from getArguments() through ArgumentsProvider, which
        // throws IllegalStateException if the fragment was started without arguments.
        return (HomeArgs) this.args.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = getLayoutInflater().inflate(R.layout.event_home_fragment, null, false);
        Objects.requireNonNull(view, "rootView");
        return (FragmentContainerView) view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((HomeViewModel) this.viewModel$delegate.getValue()).sessionData.observe(getViewLifecycleOwner(), new HomeObserver(this));
        ((HomeViewModel) this.viewModel$delegate.getValue()).domain.setValue(getNavArgs().eventDomain);
    }

    public final void openScreen(String sessionToken, String eventDomain, String screenKey, String screenLabel) {
        Intrinsics.checkNotNullParameter(sessionToken, "sessionToken");
        Intrinsics.checkNotNullParameter(eventDomain, "eventDomain");
        Intrinsics.checkNotNullParameter(screenKey, "screenKey");
        ScreenParams screenParams = new ScreenParams(sessionToken, eventDomain, screenKey, screenLabel);

        Fragment screen = new ScreenFragment();
        Bundle bundle = new Bundle();
        // ScreenFragment rebuilds its ScreenParams from this Bundle through its NavArgsLazy, so
        // these keys are what it receives; screenLabel may be null.
        bundle.putString("sessionToken", screenParams.sessionToken);
        bundle.putString("eventDomain", screenParams.eventDomain);
        bundle.putString("screenKey", screenParams.screenKey);
        bundle.putString("screenLabel", screenParams.screenLabel);
        screen.setArguments(bundle);

        int i = R.id.event_home_nav_host_fragment;

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(i, screen);
        // Each opened screen adds one back-stack entry, which is what popScreen and popAllScreens
        // count; commit runs the transaction later, not immediately.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public final boolean popScreen() {
        boolean success = false;
        int count = getChildFragmentManager().getBackStackEntryCount();
        // Pops only while more than the first screen is stacked. With 3 entries one pop is queued
        // and true is returned; with 1 entry nothing happens and false is returned.
        if (count > 1) {
            getChildFragmentManager().popBackStack();
            success = true;
        }
        return success;
    }

    public final void popAllScreens() {
        FragmentManager manager = getChildFragmentManager();
        // Running queued transactions first makes the count below include screens that openScreen
        // committed but that were not yet applied.
        manager.executePendingTransactions();
        // Reads the host's class loader; the value is not used.
        Context host = getContext();
        if (host != null) {
            host.getClassLoader();
        }
        new ArrayList<>();
        int count = getChildFragmentManager().getBackStackEntryCount();
        // Starting at 1 queues count minus one pops, so 4 entries give 3 pops and leave the first
        // screen; the final executePendingTransactions applies them before returning.
        for (int i = 1; i < count; i++) {
            getChildFragmentManager().popBackStack();
        }
        getChildFragmentManager().executePendingTransactions();
    }

}
