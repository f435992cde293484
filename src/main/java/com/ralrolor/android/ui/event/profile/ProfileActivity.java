/*
 * Hosts the event profile screens. It reads ProfileArgs from the launching Intent's extras, keeps
 * the event domain and name, inflates a layout holding an app bar, a toolbar and a navigation
 * host, and installs the toolbar as the action bar with an up button. The viewModel field is a
 * NavArgsLazy fed by IntentExtrasProvider, so the arguments are read only when onCreate first asks
 * for them. Fragments shown inside it, such as EditGeneralFragment, call setTitles to change the
 * toolbar title, which has an effect only after onCreate has set binding.
 */
package com.ralrolor.android.ui.event.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.NavArgsLazy;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import app.activation.ClickHandler;
import app.event.profile2.ProfileArgs;
import app.event.profile2.ProfileViewModel;

import com.ralrolor.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import databinding.EventProfileActivityBinding;

import databinding.SponsorsActivityBinding;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import rootclick.RootClickListener;

public final class ProfileActivity extends AppCompatActivity {

    /**
     * Null until onCreate binds the views; setTitles and the toolbar setup check for null before
     * using it.
     */
    public EventProfileActivityBinding binding;
    public final NavArgsLazy viewModel;
    public String eventDomain;
    public String eventName;

    public static final int DEFAULT_INDEX = 0;

    public ProfileActivity() {
        // These values are checked but not kept.
        DefaultViewModelFactoryProvider factoryProducer = new DefaultViewModelFactoryProvider(this);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ProfileViewModel.class);
        ViewModelStoreProvider storeProducer = new ViewModelStoreProvider(this);
        Intrinsics.checkNotNullParameter(viewModelClass, "viewModelClass");
        Intrinsics.checkNotNullParameter(storeProducer, "storeProducer");
        Intrinsics.checkNotNullParameter(factoryProducer, "factoryProducer");
        // Built in the constructor but resolved only in onCreate, because an Activity's Intent is
        // not yet available while the object is being constructed.
        viewModel = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(ProfileArgs.class), new IntentExtrasProvider(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // First read of the arguments: missing extras throw IllegalStateException here, before any
        // view is inflated.
        eventDomain = ((ProfileArgs) viewModel.getValue()).eventDomain;
        eventName = ((ProfileArgs) viewModel.getValue()).eventName;

        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.event_profile_activity, null, false);
        // missingId always holds the ID looked up last, so when a lookup returns null the
        // exception below reports that ID; for example, if app_bar is found but nav_host_fragment
        // is not, the message names nav_host_fragment.
        int missingId = R.id.app_bar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar);
        if (appBar != null) {
            missingId = R.id.nav_host_fragment;
            FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.nav_host_fragment);
            if (navHostFragment != null) {
                missingId = R.id.toolbar;
                MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                if (materialToolbar != null) {
                    EventProfileActivityBinding newBinding = new EventProfileActivityBinding((CoordinatorLayout) view, appBar,
                            navHostFragment, materialToolbar);
                    newBinding.getRoot().setOnClickListener(new RootClickListener(this, newBinding));
                    binding = newBinding;
                    setContentView(newBinding.getRoot());
                    // The toolbar must be the support action bar before getSupportActionBar can
                    // return a bar for the two display flags set below.
                    setSupportActionBar(binding != null ? binding.toolbar : null);

                    ActionBar actionBar = getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.setDisplayHomeAsUpEnabled(true);
                    }
                    ActionBar actionBar2 = getSupportActionBar();
                    if (actionBar2 != null) {
                        actionBar2.setDisplayShowHomeEnabled(true);
                    }
                    EventProfileActivityBinding currentBinding = binding;
                    if (currentBinding != null) {
                        Toolbar toolbar = currentBinding.toolbar;
                        if (toolbar != null) {
                            // A Toolbar keeps a single navigation listener and the latest one set
                            // is used, so setting it here, after setSupportActionBar, leaves
                            // ClickHandler handling taps on the up icon.
                            toolbar.setNavigationOnClickListener(new ClickHandler(this));
                        }
                    }
                    return;
                }
            }
        }
        // Reached only when one of the three required children is absent from the inflated layout.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Sets the toolbar title to str and always clears the subtitle; while binding is null, before
     * onCreate has bound the views, it does nothing.
     */
    public final void setTitles(String str, String str2) {
        Toolbar toolbar;
        Toolbar toolbar2;
        EventProfileActivityBinding binding = this.binding;
        if (binding == null) {
            toolbar = null;
        } else {
            toolbar = binding.toolbar;
        }
        if (toolbar != null) {
            toolbar.setTitle(str);
        }
        EventProfileActivityBinding binding2 = this.binding;
        if (binding2 == null) {
            toolbar2 = null;
        } else {
            toolbar2 = binding2.toolbar;
        }
        if (toolbar2 != null) {
            toolbar2.setSubtitle((CharSequence) null);
        }
    }
}
