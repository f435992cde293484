/*
 * Builds the forgot-code screen: onCreateView inflates the layout, looks up each required view and
 * keeps them in binding, then onViewCreated attaches ClickHandler to the resend button and
 * EditorActionHandler to the email field. binding exists only between onCreateView and
 * onDestroyView, so listener setup relies on onCreateView having run first, and each access checks
 * it for null. The view model is created lazily and kept in this fragment's own ViewModelStore,
 * reached through FragmentProvider wrapped in ViewModelStoreProvider. showErrorDialog shows a
 * given message as a cancelable dialog with one OK button.
 */
package com.ralrolor.android.ui.activation.forgotCode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.activation.ClickHandler;
import app.util.CoroutineLauncher;

import com.ralrolor.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import databinding.ActivationForgotCodeFragmentBinding;

import forgotcode.CancelAddListener;
import forgotcode.EditorActionHandler;
import forgotcode.ForgotCodeViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;

public final class ForgotCodeFragment extends Fragment {
    public static final int DEFAULT_STATE = 0;

    /**
     * Holds the looked-up views; null before onCreateView and again after onDestroyView, which is
     * why every use below tests it first.
     */
    public ActivationForgotCodeFragmentBinding binding;

    /**
     * Nothing is created until getValue is first called; the store comes from this fragment, and
     * the null factory argument leaves the default factory in use.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ForgotCodeViewModel.class),
            new ViewModelStoreProvider(new FragmentProvider(this)), null);

    /**
     * When the fragment is not attached to an activity, getActivity returns null, no builder is
     * made and the call does nothing.
     */
    public final void showErrorDialog(String msg) {

        FragmentActivity activity = this.getActivity();
        AlertDialog.Builder builder = activity != null ? new AlertDialog.Builder(activity) : null;

        if (builder != null) {
            builder.setIcon(R.drawable.email_remove_outline);
            builder.setTitle(R.string.forgot_code_dialog_fail_title);
            builder.setMessage(msg);
            builder.setPositiveButton(R.string.forgot_code_dialog_ok, CancelAddListener.INSTANCE);
            builder.setCancelable(true);
        }
        if (builder != null) {
            builder.create().show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        int id;
        // Inflated without a parent and without attaching, so the returned root is the view the
        // fragment system adds itself; the container argument is not used.
        View view = this.getLayoutInflater().inflate(R.layout.activation_forgot_code_fragment, null, false);
        // a missing view leaves this block and is reported below
        findViews: {
            // id is set before each lookup so that, after a break, it still names the view that
            // was missing; for example a missing progress indicator leaves id at R.id.progress for
            // the message below.
            id = R.id.email;
            TextInputEditText textInputEditText = (TextInputEditText) CoroutineLauncher.findView(view, id);
            if (textInputEditText == null) {
                break findViews;
            }
            id = R.id.email_layout;
            TextInputLayout textInputLayout = (TextInputLayout) CoroutineLauncher.findView(view, id);
            if (textInputLayout == null) {
                break findViews;
            }
            // The layout root must be a ConstraintLayout or this cast throws ClassCastException.
            ConstraintLayout layout = (ConstraintLayout) view;
            id = R.id.message;
            TextView textView = (TextView) CoroutineLauncher.findView(view, id);
            if (textView == null) {
                break findViews;
            }
            id = R.id.progress;
            LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) CoroutineLauncher.findView(view, id);
            if (linearProgressIndicator == null) {
                break findViews;
            }
            id = R.id.resend;
            MaterialButton materialButton = (MaterialButton) CoroutineLauncher.findView(view, id);
            if (materialButton == null) {
                break findViews;
            }
            // The root layout is passed twice, once as the binding root and once as a named view.
            this.binding = new ActivationForgotCodeFragmentBinding(layout, textInputEditText, textInputLayout, layout, textView, linearProgressIndicator, materialButton);
            return layout;
        }
        // Turns the numeric id of the missing view into its resource name so the exception says
        // which view the layout lacks.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding here stops the fragment holding views that no longer exist; later
        // callbacks then see null and skip their work.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The click handler receives this fragment, so it can reach the binding and view model
        // when pressed.
        Button resendButton = this.binding == null ? null : (MaterialButton) this.binding.resendButton;
        if (resendButton != null) {
            resendButton.setOnClickListener(new ClickHandler(this));
        }

        EditText editText = (EditText) (this.binding == null ? null : (TextInputEditText) this.binding.emailField);
        if (editText != null) {
            // Handles the keyboard action key pressed while the email field has focus.
            editText.setOnEditorActionListener(new EditorActionHandler(this));
        }
    }
}
