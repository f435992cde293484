/*
 * Shows one event screen inside the home container. The view is built by looking up each required
 * child and wrapping them in a ScreenBinding; the toolbar gets a back handler and the screen label
 * as its title, and the app bar is hidden when there is no label. Once the view exists,
 * swipe-to-refresh and two view model streams are wired to ScreenFragmentCallback. Then the event
 * domain from the arguments is given to the fragment-scoped ScreenViewModel and a refresh is
 * started.
 */
package com.ralrolor.android.ui.event.home.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.activation.ClickHandler;
import app.binding.ScreenBinding;
import app.screen.ScreenFragmentCallback;
import app.screen.ScreenParams;
import app.screen.ScreenViewModel;

import com.ralrolor.android.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ScreenFragment extends Fragment {
    public static final int initialIndex = 0;
    /**
     * Non-null only between a successful onCreateView and onDestroyView; code that reads it must
     * check for null.
     */
    public ScreenBinding binding;
    public final NavArgsLazy args$delegate;
    public final Lazy viewModel$delegate;

    public final ScreenViewModel getViewModel() {
        Lazy lazy = this.viewModel$delegate;
        return (ScreenViewModel) lazy.getValue();
    }

    public ScreenFragment() {
        super();
        FragmentProvider ownerProducer = new FragmentProvider(this);
        // Both lazies are created here but resolve on first read: the view model from this
        // fragment's own ViewModelStore, and the arguments from getArguments() as ScreenParams.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ScreenViewModel.class), new ViewModelStoreProvider(ownerProducer), null);
        this.args$delegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(ScreenParams.class), new ArgumentsProvider(this));
        final class RequestManagerProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Glide.with is deferred until the glide lazy is first read, rather than run while
                // the fragment is being constructed.
                RequestManager requester = Glide.with(ScreenFragment.this);
                Intrinsics.checkNotNullExpressionValue(requester, "with(this)");
                return requester;
            }

            public RequestManagerProvider() {
                super(0);
            }
        }
        this.glide = LazyKt.lazy(new RequestManagerProvider());
    }

    public final Lazy glide;


    public final ScreenParams getScreenParams() {
        // Throws IllegalStateException on first read if the fragment has no arguments Bundle.
        return (ScreenParams) args$delegate.getValue();
    }

    public final void loadBackground(String url, ImageView imageView) {
        // A missing URL or target view makes this a no-op instead of starting a load.
        if (url == null || imageView == null) {
            return;
        }

        ((RequestBuilder) ((RequestManager) glide.getValue()).load(url).diskCacheStrategy(DiskCacheStrategy.DATA)).into(imageView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the destroyed view hierarchy be garbage collected while the
        // fragment itself stays on the back stack.
        binding = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = getLayoutInflater().inflate(R.layout.event_home_screen_fragment, null, false);
        // id always holds the lookup just attempted, so if a child is absent the exception below
        // names that view. For example, a missing swipe_refresh reports the resource name of
        // R.id.swipe_refresh.
        int id = R.id.app_bar;
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(view, id);
        if (appBarLayout != null) {
            id = R.id.background_image;
            ImageView iv_background = ViewBindings.findChildViewById(view, id);
            if (iv_background != null) {
                id = R.id.swipe_refresh;
                SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(view, id);
                if (swipeRefresh != null) {
                    id = R.id.toolbar;
                    MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
                    if (toolbar != null) {
                        id = R.id.widget_layout;
                        WidgetLayout widgetLayout = ViewBindings.findChildViewById(view, id);
                        if (widgetLayout != null) {
                            // The root is cast to CoordinatorLayout, so the layout's root element
                            // must be one.
                            binding = new ScreenBinding((CoordinatorLayout) view, appBarLayout, iv_background, swipeRefresh, toolbar, widgetLayout);
                            toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
                            ScreenBinding binding1 = binding;
                            if (binding1 != null) {
                                Toolbar navigationToolbar = (MaterialToolbar)binding1.toolbar;
                                if (navigationToolbar != null) {
                                    // ClickHandler receives this fragment and handles taps on the
                                    // back arrow set just above.
                                    navigationToolbar.setNavigationOnClickListener(new ClickHandler(this));
                                }
                            }
                            ScreenBinding binding2 = binding;
                            Toolbar titleToolbar = null;
                            if (binding2 != null) {
                                titleToolbar = (MaterialToolbar)binding2.toolbar;
                            }
                            if (titleToolbar != null) {
                                // A null screenLabel leaves the toolbar without a title, and the
                                // app bar is removed below; a non-null label shows both.
                                titleToolbar.setTitle(getScreenParams().screenLabel);
                            }
                            if (getScreenParams().screenLabel != null) {
                                ScreenBinding binding3 = binding;
                                AppBarLayout appBar = null;
                                if (binding3 != null) {
                                    appBar = (AppBarLayout)binding3.appBar;
                                }
                                if (appBar != null) {
                                    appBar.setVisibility(View.VISIBLE);
                                }
                            } else {
                                ScreenBinding binding3 = binding;
                                AppBarLayout appBarLayout1 = null;
                                if (binding3 != null) {
                                    appBarLayout1 = (AppBarLayout)binding3.appBar;
                                }
                                if (appBarLayout1 != null) {
                                    // GONE, unlike INVISIBLE, also frees the app bar's space so
                                    // the content can fill it.
                                    appBarLayout1.setVisibility(View.GONE);
                                }
                            }
                            ScreenBinding binding4 = binding;
                            return binding4 != null ? binding4.getRoot() : null;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups above returned null.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");


        ScreenBinding binding1 = binding;
        if (binding1 != null) {
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) binding1.swipeRefresh;
            if (swipeRefresh != null) {
                // Packed ARGB color ints for the refresh spinner, cycled in this order.
                swipeRefresh.setColorSchemeColors(-65536, -256, -16776961);
            }
        }

        ScreenBinding binding2 = binding;
        if (binding2 != null) {
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) binding2.swipeRefresh;
            if (swipeRefresh != null) {
                // The second argument picks which behaviour ScreenFragmentCallback applies: 0 here
                // for the pull gesture, 2 for screenData and 1 for refreshData below.
                swipeRefresh.setOnRefreshListener(new ScreenFragmentCallback(this, 0));
            }
        }

        // Observers are bound to the view lifecycle owner, so they are tied to this view instance
        // rather than to the whole fragment.
        getViewModel().screenData.observe(getViewLifecycleOwner(), new ScreenFragmentCallback(this, 2));
        getViewModel().refreshData.observe(getViewLifecycleOwner(), new ScreenFragmentCallback(this, 1));

        ScreenViewModel viewModel = getViewModel();
        // domain is assigned before refresh() is called, so the refresh runs with this screen's
        // eventDomain.
        viewModel.domain = getScreenParams().eventDomain;
        viewModel.refresh();
    }
}
