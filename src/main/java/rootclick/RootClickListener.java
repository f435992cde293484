/*
 * Hides the soft keyboard when the profile screen's root view is tapped, using the root view to
 * find the window.
 */
package rootclick;

import android.view.View;

import com.ralrolor.android.ui.event.profile.ProfileActivity;

import databinding.EventProfileActivityBinding;

import util.KeyboardUtils;

/**
 * A tap on the profile screen's background (outside the input fields) hides the keyboard.
 */
public final class RootClickListener implements View.OnClickListener {
    public final ProfileActivity activity;
    public final EventProfileActivityBinding binding;

    public RootClickListener(ProfileActivity activity, EventProfileActivityBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        // The root view's window token names the window whose keyboard is closed, so the tapped
        // view itself is not needed.
        KeyboardUtils.hideKeyboard(activity, binding.getRoot());
    }
}
