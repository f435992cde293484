/*
 * Handles three clicks on the event list screen, chosen by mode. Mode 0 verifies the fragment's
 * stored activation code, mode 1 navigates to the forgot-code screen, and any other value builds
 * and shows a support dialog. For mode 0, the progress bar is shown and VerifyCoroutine runs on
 * the IO dispatcher, with EventDataObserver receiving the result together with the code. The
 * dialog wires its email line to SupportEmailClickListener and its OK button to a
 * DismissDialogListener for the same dialog.
 */
package app.activation;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.ralrolor.android.R;
import com.ralrolor.android.ui.activation.eventList.EventListFragment;
import com.google.android.material.button.MaterialButton;

import app.databinding.EventListBinding;
import app.helpers.EventDataObserver;
import app.util.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import support.SupportEmailClickListener;

import java.util.Objects;

public final class EventListClickListener implements View.OnClickListener {
    public final int mode;
    public final EventListFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                EventListFragment eventListFragment = this.fragment;
                int defaultValue = EventListFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(eventListFragment, "this$0");
                // Without an activation code the click does nothing, not even showing the progress
                // bar.
                String str = eventListFragment.activationCode;
                if (str != null) {
                    EventListBinding binding = eventListFragment.binding;
                    ProgressBar progressBar;
                    if (binding == null) {
                        progressBar = null;
                    } else {
                        progressBar = binding.progressBar;
                    }
                    if (progressBar != null) {
                        progressBar.setVisibility(0);
                    }
                    EventListViewModel viewModel = eventListFragment.getViewModel();
                    Objects.requireNonNull(viewModel);
                    // The result is observed with the fragment's view lifecycle owner, so the
                    // observer is tied to the fragment's current view.
                    CoroutineLauncher.liveData(Dispatchers.getIO(), 0L, new VerifyCoroutine(viewModel, str, null), 2).observe(eventListFragment.getViewLifecycleOwner(), new EventDataObserver(eventListFragment, str));
                }
                return;
            }
            case 1: {
                EventListFragment eventListFragment = this.fragment;
                int defaultValue = EventListFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(eventListFragment, "this$0");
                // Navigation goes through the fragment's NavController, using a fixed action and
                // an empty argument bundle.
                NavController controller = NavHostFragment.findNavController(eventListFragment);
                Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
                controller.navigate(R.id.action_eventListFragment_to_forgotCodeFragment, new Bundle());
                return;
            }
            default: {
                EventListFragment eventListFragment = this.fragment;
                int defaultValue = EventListFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(eventListFragment, "this$0");
                // The dialog layout is inflated with no parent, since the AlertDialog attaches it.
                // As in EventListAdapter, missingId names whichever required view was not found.
                View dialogView = eventListFragment.getLayoutInflater().inflate(R.layout.activation_support_dialog, null, false);
                int missingId = R.id.email;
                TextView emailView = (TextView) CoroutineLauncher.findView(dialogView, R.id.email);
                if (emailView != null) {
                    missingId = R.id.ok;
                    Button okButton = (MaterialButton) CoroutineLauncher.findView(dialogView, R.id.ok);
                    if (okButton != null) {
                        // The layout's root view is cast to LinearLayout before it is handed to
                        // the builder.
                        LinearLayout layout = (LinearLayout) dialogView;
                        AlertDialog.Builder builder = new AlertDialog.Builder(eventListFragment.requireContext());
                        builder.setView(layout);
                        // Cancelable lets the back action or a touch outside close the dialog as
                        // well. The dialog is created before the listeners are attached, so each
                        // listener can hold the instance it acts on.
                        builder.setCancelable(true);
                        AlertDialog create = builder.create();
                        emailView.setOnClickListener(new SupportEmailClickListener(create, eventListFragment));
                        okButton.setOnClickListener(new DismissDialogListener(create, 0));
                        create.show();
                        return;
                    }
                }
                String resourceName = dialogView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }

    public EventListClickListener(EventListFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
