/*
 * Serves three LiveData observers for the general profile edit fragment, with the behaviour chosen
 * by kind. Kind 0 handles the loaded profile: on success it stores the data as the view model's
 * displayed data and fills the six text inputs. Kind 1 reacts to the unsaved-changes flag by
 * asking the activity to rebuild its options menu. Any other kind handles the save result: it
 * hides the saving progress bar and, on error, also logs and shows a short toast. Error and
 * loading results are ignored in the load path, and loading is ignored in the save path.
 */
package app.profile.editgeneral;

import android.app.Activity;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.ralrolor.android.ui.event.profile.editGeneral.EditGeneralFragment;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

import repository.ErrorResult;
import repository.LoadingResult;
import repository.Resource;
import repository.SuccessResult;

import databinding.EditGeneralBinding;

import kotlin.jvm.internal.Intrinsics;

import logging.LogRouter;

public final class EditGeneralObserver implements Observer {

    /**
     * Chosen at construction and fixed; 0 and 1 pick the load and menu branches, and every other
     * value goes to the save branch.
     */
    public final int kind;
    public final EditGeneralFragment fragment;

    public EditGeneralObserver(EditGeneralFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                EditGeneralFragment this$0 = this.fragment;
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A failed or pending load leaves the form as it is.
                if (resource instanceof ErrorResult) {
                    return;
                }
                if (resource instanceof LoadingResult) {
                    return;
                }
                if (resource instanceof SuccessResult) {
                    // Setting the displayed data runs the view model's unsaved-changes comparison
                    // against the stored data before the inputs are filled.
                    this$0.getEditViewModel().setDisplayedData((EditGeneralData) ((SuccessResult) resource).data);
                    EditGeneralBinding editGeneralBinding = this$0.binding;
                    // The binding can be null once the fragment's view is gone, so each input is
                    // looked up again and skipped when missing.
                    TextInputEditText textInputEditText = editGeneralBinding != null ? editGeneralBinding.userName : null;
                    if (textInputEditText != null) {
                        textInputEditText.setText(((EditGeneralData) ((SuccessResult) resource).data).name);
                    }
                    EditGeneralBinding editGeneralBinding2 = this$0.binding;
                    TextInputEditText textInputEditText2 = editGeneralBinding2 != null ? editGeneralBinding2.companyName : null;
                    if (textInputEditText2 != null) {
                        textInputEditText2.setText(((EditGeneralData) ((SuccessResult) resource).data).company);
                    }
                    EditGeneralBinding editGeneralBinding3 = this$0.binding;
                    TextInputEditText textInputEditText3 = editGeneralBinding3 != null ? editGeneralBinding3.jobTitle : null;
                    if (textInputEditText3 != null) {
                        textInputEditText3.setText(((EditGeneralData) ((SuccessResult) resource).data).jobTitle);
                    }
                    EditGeneralBinding editGeneralBinding4 = this$0.binding;
                    TextInputEditText textInputEditText4 = editGeneralBinding4 != null ? editGeneralBinding4.userAddress : null;
                    if (textInputEditText4 != null) {
                        textInputEditText4.setText(((EditGeneralData) ((SuccessResult) resource).data).address);
                    }
                    EditGeneralBinding editGeneralBinding5 = this$0.binding;
                    TextInputEditText textInputEditText5 = editGeneralBinding5 != null ? editGeneralBinding5.userEmail : null;
                    if (textInputEditText5 != null) {
                        textInputEditText5.setText(((EditGeneralData) ((SuccessResult) resource).data).email);
                    }
                    EditGeneralBinding editGeneralBinding6 = this$0.binding;
                    TextInputEditText textInputEditText6 = editGeneralBinding6 != null ? editGeneralBinding6.userPhone : null;
                    if (textInputEditText6 != null) {
                        textInputEditText6.setText(((EditGeneralData) ((SuccessResult) resource).data).phone);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                EditGeneralFragment this$02 = this.fragment;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Activity lifecycleActivity = this$02.getActivity();
                if (lifecycleActivity != null) {
                    // Rebuilding the menu lets it reflect the new unsaved-changes state; with no
                    // attached activity nothing happens.
                    lifecycleActivity.invalidateOptionsMenu();
                    return;
                }
                return;
            default:
                EditGeneralFragment this$03 = this.fragment;
                Resource resource2 = (Resource) obj;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                if (resource2 instanceof ErrorResult) {
                    EditGeneralBinding editGeneralBinding7 = this$03.binding;
                    LinearProgressIndicator linearProgressIndicator = editGeneralBinding7 != null ? editGeneralBinding7.saving : null;
                    if (linearProgressIndicator != null) {
                        // 4 is View.INVISIBLE, which hides the bar but keeps its layout space.
                        linearProgressIndicator.setVisibility(4);
                    }
                    // The event view model's domain is included in the log message to identify
                    // which event the save was for.
                    LogRouter.tree.error(((ErrorResult) resource2).error, "Failed to save profile with: eventDomain '" + this$03.getEventViewModel().eventDomain + "'");
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(this$03.requireContext(), "Failed to save profile", 0).show();
                    return;
                } else if (resource2 instanceof LoadingResult) {
                    return;
                } else {
                    if (resource2 instanceof SuccessResult) {
                        EditGeneralBinding editGeneralBinding8 = this$03.binding;
                        LinearProgressIndicator linearProgressIndicator2 = editGeneralBinding8 != null ? editGeneralBinding8.saving : null;
                        if (linearProgressIndicator2 != null) {
                            // A successful save only hides the progress bar; the inputs are not
                            // reloaded.
                            linearProgressIndicator2.setVisibility(4);
                            return;
                        }
                        return;
                    }
                    return;
                }
        }
    }
}
