/*
 * One observer class serves four different live data streams of the edit-login screen, chosen by
 * the type given at construction. Type 0 handles the save result, 1 fills the form from loaded
 * data, 2 reacts to the has-changes flag, and any other value applies password validation errors.
 * Each branch casts the incoming value to the type its stream carries, so each stream must be
 * paired with the matching type. Results go back through the fragment: toasts, its onSaveSuccess
 * callback, its view model, its binding views and its activity's options menu.
 */
package editlogin;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.ralrolor.android.R;
import com.ralrolor.android.data.api.model.ValidationError;
import com.ralrolor.android.ui.event.profile.editLogin.EditLoginFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import repository.ErrorResult;
import repository.LoadingResult;
import repository.Resource;
import repository.SuccessResult;

import bindings.EditGeneralBinding;

import kotlin.collections.CollectionsKt;

public final class EditLoginObserver implements Observer {

    /**
     * Selects the branch in onChanged; any value other than 0, 1 or 2 is treated as a validation
     * observer.
     */
    public final int type;
    public final EditLoginFragment fragment;

    public EditLoginObserver(EditLoginFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        // Shared by the branches below. The error starts as null, so the second new password
        // field's error is cleared unless a case below sets a message.
        TextView view = null;
        String error = null;
        switch (type) {
            case 0:
                {
                    // Result of saving the login data
                    Resource resource = (Resource) o;
                    if (resource instanceof ErrorResult) {
                        ErrorResult errorResult = (ErrorResult) resource;
                        Toast toast;
                        // A validation failure shows only the text of the first error; a null or
                        // empty list returns without any toast.
                        if (errorResult.isValidationError()) {
                            List errors = errorResult.getValidationErrors();
                            if (errors == null) {
                                return;
                            }
                            ValidationError validationError = (ValidationError) CollectionsKt.firstOrNull(errors);
                            if (validationError == null) {
                                return;
                            }
                            toast = Toast.makeText(fragment.getContext(), validationError.text, Toast.LENGTH_SHORT);
                        } else {
                            // Any other failure shows a generic save-failure message.
                            toast = Toast.makeText(fragment.getContext(),
                                    fragment.getString(R.string.event_profile_edit_login_save_fail), Toast.LENGTH_SHORT);
                        }
                        toast.show();
                    } else if (!(resource instanceof LoadingResult) && resource instanceof SuccessResult) {
                        fragment.onSaveSuccess();
                    }
                    return;
                }
            case 1:
                {
                    // Loaded login data is shown in the form
                    Resource resource = (Resource) o;
                    if (!(resource instanceof ErrorResult) && !(resource instanceof LoadingResult)
                            && resource instanceof SuccessResult) {
                        EditLoginViewModel viewModel = fragment.getViewModel();
                        SuccessResult success = (SuccessResult) resource;
                        // Set first, so the view model compares the loaded data with the stored
                        // data and validates it before the fields are filled.
                        viewModel.setDisplayedData((EditLoginData) success.data);
                        // Each field is written only while the fragment still has a binding; a
                        // null binding or view skips that field.
                        EditGeneralBinding binding = fragment.binding;
                        if (binding != null) {
                            view = binding.email;
                        }
                        if (view != null) {
                            view.setText(((EditLoginData) success.data).email);
                        }
                        EditGeneralBinding binding1 = fragment.binding;
                        if (binding1 != null) {
                            EditText input = (TextInputEditText) binding1.passwordCurrent;
                            if (input != null) {
                                input.setText(((EditLoginData) success.data).passwordCurrent);
                            }
                        }
                        EditGeneralBinding binding2 = fragment.binding;
                        if (binding2 != null) {
                            EditText input = (TextInputEditText) binding2.passwordNew1;
                            if (input != null) {
                                input.setText(((EditLoginData) success.data).passwordNew1);
                            }
                        }
                        EditGeneralBinding binding3 = fragment.binding;
                        if (binding3 != null) {
                            EditText input = (TextInputEditText) binding3.passwordNew2;
                            if (input != null) {
                                input.setText(((EditLoginData) success.data).passwordNew2);
                            }
                        }
                    }
                    return;
                }
            case 2:
                {
                    // Whether the form has changes decides the options menu
                    Activity activity = fragment.getActivity();
                    // A detached fragment has no activity, so nothing happens; otherwise the
                    // options menu is invalidated so it is built again.
                    if (activity != null) {
                        activity.invalidateOptionsMenu();
                    }
                    return;
                }
            default:
                {
                    // Validation state of the password fields
                    EditLoginValidationItem item = (EditLoginValidationItem) o;
                    // Errors are applied only once the view model reports its data as loaded;
                    // until then the layouts keep whatever error they already had.
                    if (fragment.getViewModel().loaded) {
                        EditGeneralBinding binding = fragment.binding;
                        TextInputLayout currentLayout;
                        if (binding == null) {
                            currentLayout = null;
                        } else {
                            currentLayout = (TextInputLayout) binding.passwordCurrentLayout;
                        }
                        if (currentLayout != null) {
                            // An invalid current password shows the invalid-password message; a
                            // valid one clears the error with null.
                            currentLayout.setError(!item.isPasswordCurrentValid
                                    ? fragment.getString(R.string.event_profile_edit_login_password_invalid) : null);
                        }
                        EditGeneralBinding binding1 = fragment.binding;
                        TextInputLayout new1Layout;
                        if (binding1 == null) {
                            new1Layout = null;
                        } else {
                            new1Layout = (TextInputLayout) binding1.passwordNew1Layout;
                        }
                        if (new1Layout != null) {
                            // A blank or missing first new password shows the invalid-password
                            // message.
                            new1Layout.setError(!item.isPasswordNew1Valid
                                    ? fragment.getString(R.string.event_profile_edit_login_password_invalid) : null);
                        }
                        EditGeneralBinding binding2 = fragment.binding;
                        TextInputLayout new2Layout;
                        if (binding2 == null) {
                            new2Layout = null;
                        } else {
                            new2Layout = (TextInputLayout) binding2.passwordNew2Layout;
                        }
                        if (new2Layout != null) {
                            // The second field's error depends on the first. If the first new
                            // password is blank, the error stays null and is cleared. Otherwise a
                            // mismatch takes priority over blankness: for example, new1 "abc" with
                            // new2 "ab" shows the mismatch text.
                            if (item.isPasswordNew1Valid) {
                                if (!item.isPasswordNewMatch) {
                                    error = fragment.getString(R.string.event_profile_edit_login_password_mismatch);
                                } else if (!item.isPasswordNew2Valid) {
                                    error = fragment.getString(R.string.event_profile_edit_login_password_invalid);
                                }
                            }
                            new2Layout.setError(error);
                        }
                    }
                    return;
                }
        }
    }
}
