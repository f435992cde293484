/*
 * Builds the login screen: onCreateView inflates the layout and binds each required view, and
 * onViewCreated wires the login button and the forgot-password text to LoginClickListener, then
 * starts LoginCoroutine on the IO dispatcher with the event domain from the navigation arguments.
 * The result is observed by LoginObserver, tied to the view lifecycle. Navigation arguments and
 * the view model are both resolved lazily, the first through ArgumentsProvider and the second
 * through FragmentProvider wrapped in ViewModelStoreProvider. binding exists only from
 * onCreateView until onDestroyView, so every access checks it for null.
 */
package com.ralrolor.android.ui.activation.login;

import app.login.LoginClickListener;
import login.LoginCoroutine;
import app.login.LoginFragmentArgs;
import app.login.LoginObserver;
import app.login.LoginViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;

import app.util.CoroutineLauncher;

import com.ralrolor.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import databinding.ActivationLoginFragmentBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;

import kotlinx.coroutines.Dispatchers;

public final class LoginFragment extends Fragment {

    /**
     * The arguments Bundle is read and converted on the first getArgs call; if the fragment has no
     * arguments, that call throws IllegalStateException.
     */
    public final NavArgsLazy args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(LoginFragmentArgs.class), new ArgumentsProvider(this));
    public ActivationLoginFragmentBinding binding;
    public static final int DEFAULT_STATE = 0;
    /**
     * Created on first getViewModel call and kept in this fragment's own ViewModelStore; the null
     * factory argument leaves the default factory in use.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class),
            new ViewModelStoreProvider(new FragmentProvider(this)), null);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        int id;
        // Inflated without a parent and without attaching; the returned root is the view the
        // fragment system adds.
        View view = this.getLayoutInflater().inflate(R.layout.activation_login_fragment, null, false);
        // a missing view leaves this block and is reported below
        findViews: {
            // id is updated before each lookup so that, after a break, it names the missing view,
            // e.g. a missing password field leaves R.id.password for the exception message.
            id = R.id.forgot_password;
            TextView textView = (TextView) CoroutineLauncher.findView(view, id);
            if (textView == null) {
                break findViews;
            }
            id = R.id.login;
            MaterialButton materialButton = (MaterialButton) CoroutineLauncher.findView(view, id);
            if (materialButton == null) {
                break findViews;
            }
            // The layout root must be a ConstraintLayout or this cast throws ClassCastException.
            ConstraintLayout layout = (ConstraintLayout) view;
            id = R.id.password;
            TextInputEditText textInputEditText = (TextInputEditText) CoroutineLauncher.findView(view, id);
            if (textInputEditText == null) {
                break findViews;
            }
            id = R.id.password_layout;
            TextInputLayout textInputLayout = (TextInputLayout) CoroutineLauncher.findView(view, id);
            if (textInputLayout == null) {
                break findViews;
            }
            id = R.id.user_email;
            TextView textView1 = (TextView) CoroutineLauncher.findView(view, id);
            if (textView1 == null) {
                break findViews;
            }
            id = R.id.user_name;
            TextView textView2 = (TextView) CoroutineLauncher.findView(view, id);
            if (textView2 == null) {
                break findViews;
            }

            // The root layout is passed twice, as the binding root and as a named view.
            this.binding = new ActivationLoginFragmentBinding(layout, textView, materialButton, layout, textInputEditText, textInputLayout, textView1, textView2);
            return layout;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the fragment holding destroyed views; later callbacks see
        // null and skip their work.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        MaterialButton materialButton = (MaterialButton) (this.binding == null ? null : (MaterialButton) this.binding.loginButton);
        if (materialButton != null) {
            // The same listener class is built with 0 here and with 1 for the forgot-password text
            // below, so the int tells the two sources apart.
            materialButton.setOnClickListener(new LoginClickListener(this, 0));
        }

        TextView textView = (TextView) (this.binding == null ? null : (TextView) this.binding.forgotPassword);
        if (textView != null) {
            textView.setOnClickListener(new LoginClickListener(this, 1));
        }

        LoginViewModel loginViewModel = getViewModel();
        String eventDomain = getArgs().eventDomain;
        // eventDomain must be non-null; otherwise the check throws before any coroutine starts.
        Objects.requireNonNull(loginViewModel);
        Intrinsics.checkNotNullParameter(eventDomain, "eventDomain");
        // Observing with the view lifecycle owner ties LoginObserver to the view rather than the
        // fragment, so it stops receiving results once onDestroyView runs.
        CoroutineLauncher.launch(Dispatchers.getIO(),
                0L,
                new LoginCoroutine(loginViewModel, eventDomain, null),
                2).observe(this.getViewLifecycleOwner(), new LoginObserver(this, 0));
    }

    /**
     * The first call builds the arguments from the Bundle; later calls return the same object.
     */
    public final LoginFragmentArgs getArgs() {
        return (LoginFragmentArgs) args.getValue();
    }

    /**
     * The first call creates the view model in this fragment's store; later calls return the same
     * instance.
     */
    public final LoginViewModel getViewModel() {
        return (LoginViewModel)viewModel.getValue();
    }
}
