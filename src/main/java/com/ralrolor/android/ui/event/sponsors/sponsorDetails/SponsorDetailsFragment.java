/*
 * Shows one sponsor's details. onCreateView inflates the layout and builds a
 * SponsorDetailsBinding; onViewCreated wires refresh, observers and click listeners, then asks the
 * view model to load the sponsor named by the navigation arguments. The view model comes lazily
 * from this fragment's own ViewModelStore through FragmentProvider and StoreProducer, and the
 * arguments come through ArgumentsProvider wrapped in NavArgsLazy. The binding is shared state
 * that is valid only between onCreateView and onDestroyView, where it is cleared.
 */
package com.ralrolor.android.ui.event.sponsors.sponsorDetails;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrolor.android.R;
import com.ralrolor.android.ui.event.sponsors.SponsorsActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.appbar.AppBarLayout;

import databinding.SponsorDetailsBinding;
import databinding.SponsorsActivityBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import app.event.sponsors.SponsorDetailsClickListener;
import app.event.sponsors.SponsorDetailsFragmentArgs;
import app.event.sponsors.SponsorDetailsObserver;
import app.event.sponsors.SponsorDetailsViewModel;

import androidx.viewbinding.ViewBindings;

public final class SponsorDetailsFragment extends Fragment {
    public static final int DEFAULT_INT = 0;
    /**
     * Resolved on the first getViewModel call against this fragment's own store rather than the
     * activity's, so the view model survives view recreation but not the fragment.
     */
    public final Lazy<SponsorDetailsViewModel> viewModelLazy;
    /**
     * Parses the arguments Bundle on the first getNavArgs call; if the fragment has no arguments,
     * ArgumentsProvider makes that call throw IllegalStateException.
     */
    public final NavArgsLazy<SponsorDetailsFragmentArgs> navArgsLazy;

    /**
     * Non-null only while the view exists: set in onCreateView and cleared in onDestroyView.
     */
    public SponsorDetailsBinding binding;

    /**
     * Glide request manager bound to this fragment, created on first access.
     */
    public final Lazy<RequestManager> glideManager = LazyKt.lazy(new Function0<RequestManager>() {
        @Override
        public RequestManager invoke() {
            return Glide.with(SponsorDetailsFragment.this);
        }
    });

    public SponsorDetailsFragment() {
        final Function0<Fragment> fragmentProvider = new SponsorDetailsFragment$FragmentProvider(this);

        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SponsorDetailsViewModel.class), new SponsorDetailsFragment$StoreProducer(fragmentProvider), null);
        // Passing the fragment rather than its Bundle defers reading the arguments until
        // getNavArgs, after the fragment has been given them.
        this.navArgsLazy = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(SponsorDetailsFragmentArgs.class), new SponsorDetailsFragment$ArgumentsProvider(this));
    }

    /** Fragment Lifecycle START */

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState
    ) {
        // Inflated with no parent and attachToRoot false, and the root is returned for the
        // framework to attach; the container argument is not used.
        final View view = this.getLayoutInflater()
                .inflate(R.layout.event_sponsors_sponsor_details_fragment, null, false);

        // Look up every required view; the id of the first missing one is reported
        int missingId = R.id.description;
        final TextView description = ViewBindings.findChildViewById(view, R.id.description);
        if(description != null) {
            missingId = R.id.email;
            final TextView email = ViewBindings.findChildViewById(view, R.id.email);
            if(email != null) {
                missingId = R.id.email_layout;
                final LinearLayout emailLayout = ViewBindings.findChildViewById(view, R.id.email_layout);
                if(emailLayout != null) {
                    missingId = R.id.image;
                    final ImageView image = ViewBindings.findChildViewById(view, R.id.image);
                    if(image != null) {
                        missingId = R.id.level_and_booth;
                        final TextView levelAndBooth = ViewBindings.findChildViewById(view, R.id.level_and_booth);
                        if(levelAndBooth != null) {
                            missingId = R.id.main;
                            final ScrollView main = ViewBindings.findChildViewById(view, R.id.main);
                            if(main != null) {
                                missingId = R.id.phone;
                                final TextView phone = ViewBindings.findChildViewById(view, R.id.phone);
                                if(phone != null) {
                                    missingId = R.id.phone_layout;
                                    final LinearLayout phoneLayout = ViewBindings.findChildViewById(view, R.id.phone_layout);
                                    if(phoneLayout != null) {
                                        // The inflated root is itself the SwipeRefreshLayout, so
                                        // it fills both the root slot and the refresh-layout slot
                                        // of the binding.
                                        final SwipeRefreshLayout root = (SwipeRefreshLayout) view;
                                        final TextView website = ViewBindings.findChildViewById(view, R.id.website);
                                        if(website != null) {
                                            final LinearLayout websiteLayout = ViewBindings.findChildViewById(view, R.id.website_layout);
                                            if(websiteLayout != null) {
                                                this.binding = new SponsorDetailsBinding(root, description, email, emailLayout, image,
                                                        levelAndBooth, main, phone, phoneLayout, root, website, websiteLayout);
                                                return root;
                                            }
                                            // For the last two views, missingId is set only after
                                            // a lookup fails, which is the reverse of the earlier
                                            // views; the result is the same, so the message names
                                            // the view that was not found.
                                            missingId = R.id.website_layout;
                                        }
                                        else {
                                            missingId = R.id.website;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the id whose lookup returned null. For example, if only image is
        // absent, it is R.id.image, and getResourceName turns it into the package:type/name string
        // used in the message.
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        final SponsorDetailsBinding binding= this.binding;

        if(binding != null) {
            binding.refreshLayout.setColorSchemeColors(
                    Color.RED,
                    Color.YELLOW,
                    Color.BLUE
            );
        }

        if(binding != null) {
            // One SponsorDetailsObserver class serves three roles, chosen by its second argument:
            // 0 here as the refresh listener, and 1 and 2 below for the loading and details
            // LiveData.
            binding.refreshLayout.setOnRefreshListener(
                    new SponsorDetailsObserver(this, 0)
            );
        }

        // Observing with the view lifecycle owner removes these observers when the view is
        // destroyed, so a recreated view does not stack duplicates.
        this.getViewModel().isLoading.observe(this.getViewLifecycleOwner(), new SponsorDetailsObserver(this, 1));
        this.getViewModel().sponsorDetails.observe(this.getViewLifecycleOwner(), new SponsorDetailsObserver(this, 2));

        // Runs on every view creation, including a return from the back stack, so the details are
        // fetched again each time using eventDomain and sponsorZnid from the nav args.
        this.getViewModel().refreshSponsorDetails(this.getNavArgs().eventDomain, this.getNavArgs().sponsorZnid);

        if(binding != null) {
            // SponsorDetailsClickListener is likewise selected by index: 0 for email, 1 for phone
            // and 2 for website.
            binding.emailView.setOnClickListener(new SponsorDetailsClickListener(this, 0));
        }

        if(binding != null) {
            binding.phoneView.setOnClickListener(new SponsorDetailsClickListener(this, 1));
        }

        if(binding != null) {
            binding.websiteView.setOnClickListener(new SponsorDetailsClickListener(this, 2));
        }

        final FragmentActivity lifecycleActivity = this.getActivity();
        // Only a SponsorsActivity host has the app bar reached below; under any other host this
        // step is skipped.
        final SponsorsActivity activity = lifecycleActivity instanceof SponsorsActivity
                ? (SponsorsActivity) lifecycleActivity
                : null;

        if(activity != null) {
            final SponsorsActivityBinding activityBinding = activity.binding;
            if(activityBinding != null) {
                final AppBarLayout appBarLayout = activityBinding.appBarLayout;
                if(appBarLayout != null) {
                    // Expands the host's app bar each time this view is created.
                    appBarLayout.setExpanded(true);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops the view references so the fragment does not hold the destroyed view hierarchy.
        this.binding = null;
    }

    /** Fragment Lifecycle END */

    public final SponsorDetailsFragmentArgs getNavArgs() {
        return this.navArgsLazy.getValue();
    }

    public final SponsorDetailsViewModel getViewModel() {
        return this.viewModelLazy.getValue();
    }
}
