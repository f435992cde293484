/*
 * Shows one chat page in a WebView. The constructor sets up a lazy view model and lazy
 * ChatViewArgs read from the arguments bundle. onAttach registers a Back handler that steps back
 * through the web view's history first and only then navigates up. onCreateView stores the
 * binding; onViewCreated then enables JavaScript, installs a client that keeps event-domain pages
 * inside the web view and hands other links to the system, and loads the chat URL. onDestroyView
 * clears the binding, so the Back handler and the setup code check it for null.
 */
package com.ralrolor.android.ui.event.chat.view;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;

import chatview.ChatViewArgs;
import chatview.ChatViewModel;

import com.ralrolor.android.R;

import databinding.EventChatViewFragmentBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.jvm.internal.Reflection;

import app.util.AndroidUtils;

import timber.log.Timber;

public final class ChatViewFragment extends Fragment {

    /**
     * Parsed from the bundle on the first getValue; the URL handler reads eventDomain and the
     * loader reads chatUrl.
     */
    public final NavArgsLazy args;

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public EventChatViewFragmentBinding binding;

    /**
     * Scoped to this fragment's own ViewModelStore and created on the first getValue.
     */
    public final Lazy viewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Enabled from the start; because it is added with this fragment as lifecycle owner, it is
        // active only while the fragment is started and is removed when the fragment is destroyed.
        OnBackPressedCallback intercept = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                EventChatViewFragmentBinding binding = ChatViewFragment.this.binding;

                WebView view = null;

                // Stays null when there is no view; areEqual then treats it as not true, so a
                // missing view leads to navigateUp.
                Boolean canGoBack;

                if (binding != null && (view = binding.webView) != null) {
                    canGoBack = view.canGoBack();
                } else {
                    canGoBack = null;
                }

                Boolean flag = true;

                // For example, after the user follows two links inside the page, the first two
                // Back presses go back through the web history and the third leaves the fragment.
                if (Intrinsics.areEqual(canGoBack, flag)) {
                    EventChatViewFragmentBinding currentBinding = ChatViewFragment.this.binding;

                    if (currentBinding != null) {
                        view = currentBinding.webView;

                        if (view != null) {
                            view.goBack();

                            return;
                        }
                    }
                } else {
                    var controller = AndroidUtils.findNavController(ChatViewFragment.this);

                    controller.navigateUp();
                }
            }
        };

        ComponentActivity activity = getActivity();

        // Without an activity no Back handler is registered, and Back keeps its default behavior.
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();

            if (dispatcher != null) {
                dispatcher.addCallback(this, intercept);
            }
        }
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        // The layout root must be the WebView itself; requireNonNull and the cast fail otherwise.
        View view = getLayoutInflater().inflate(R.layout.event_chat_view_fragment, null, false);
        Objects.requireNonNull(view, "rootView");
        WebView webView = (WebView) view;

        var binding = new EventChatViewFragmentBinding(webView, webView);

        this.binding = binding;

        return binding.rootView;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        {
            final var binding = this.binding;

            final var webView = binding != null ? binding.webView : null;
            final var settings = webView != null ? webView.getSettings() : null;

            if (settings != null) {
                // JavaScript is switched on before the page is loaded at the end of this method.
                settings.setJavaScriptEnabled(true);
            }
        }

        {
            final var binding = this.binding;

            final var webView = binding != null ? binding.webView : null;

            if (webView != null) {
                // Installed before loadUrl so links clicked in the loaded page pass through this
                // check.
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // The host is compared exactly, so a host that differs from eventDomain
                        // only by a subdomain prefix counts as outside.
                        String host = Uri.parse(url).getHost();

                        // Pages of the event domain stay in the web view, other links open outside
                        if (Intrinsics.areEqual(host, ((ChatViewArgs) args.getValue()).eventDomain)) {
                            // Returning false lets the WebView load the page itself.
                            return false;
                        } else {
                            // The system chooses which app handles the external link.
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));

                            try {
                            startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                // No installed app handles the link, so it is only logged.
                                Timber.i("No activity could handle URL with: uri '" + url + "'");
                            }

                            // The WebView does not load the link, even when no app could open it.
                            return true;
                        }
                    }
                });
            }
        }

        {
            final var binding = this.binding;

            final var webView = binding != null ? binding.webView : null;

            if (webView != null) {
                // The first args read here and in the URL check throws IllegalStateException if
                // the fragment has no arguments.
                webView.loadUrl(((ChatViewArgs) args.getValue()).chatUrl);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dropping the binding keeps the destroyed WebView from being held after the view is gone.
        this.binding = null;
    }

    public ChatViewFragment() {
        super();

        // Makes this fragment the ViewModelStoreOwner for the view model below.
        var fragment = new FragmentProvider(this);

        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(ChatViewModel.class),
                new ViewModelStoreProvider(fragment),
                null
        );

        this.args = new NavArgsLazy(
            Reflection.getOrCreateKotlinClass(ChatViewArgs.class),
            new ArgumentsProvider(this)
        );
    }
}
