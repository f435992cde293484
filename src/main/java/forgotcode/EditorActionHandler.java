/*
 * Sends the e-mail field's keyboard action to the resend button's click, so both paths run the
 * same handler.
 */
package forgotcode;

import android.view.KeyEvent;
import android.widget.TextView;

import com.ralrolor.android.ui.activation.forgotCode.ForgotCodeFragment;

import databinding.ActivationForgotCodeFragmentBinding;

/**
 * The keyboard's action key in the e-mail field sends, like the resend button.
 */
public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final ForgotCodeFragment fragment;

    public EditorActionHandler(ForgotCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        ActivationForgotCodeFragmentBinding binding = fragment.binding;
        // With the fragment's binding already gone it returns false and leaves the event
        // unhandled; otherwise it returns performClick's result, which is true when the button has
        // a click listener that ran.
        return binding != null && binding.resendButton.performClick();
    }
}
