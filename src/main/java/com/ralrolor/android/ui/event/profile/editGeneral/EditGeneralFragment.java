/*
 * Lets the user edit the general fields of their profile for one event: name, company, job title,
 * address, email and phone. On view creation it attaches a listener to each text field so that
 * every change writes a modified copy of the view model's displayed data, starts a profile load on
 * the IO dispatcher and observes the unsaved-changes flag. The save menu item shows a progress bar
 * and starts a save coroutine, and the back button asks for confirmation while changes are
 * unsaved. The event domain for load and save comes from the fragment arguments, and binding is
 * valid only between onCreateView and onDestroyView.
 */
package com.ralrolor.android.ui.event.profile.editGeneral;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.navigation.NavArgsLazy;

import agenda.ui.DismissDialogListener;

import app.mypoints.MyPointsFragmentArgs;
import app.profile.editgeneral.EditGeneralData;
import app.profile.editgeneral.EditGeneralObserver;
import app.profile.editgeneral.EditGeneralViewModel;
import app.profile.editgeneral.GetMyProfileCoroutine;
import app.profile.editgeneral.SaveMyProfileCoroutine;

import com.ralrolor.android.R;
import com.ralrolor.android.ui.event.profile.ProfileActivity;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

import databinding.EditGeneralBinding;

import exitdialog.OkClickListener;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ui.util.EditTextKt;

import kotlinx.coroutines.Dispatchers;

public final class EditGeneralFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Set in onCreateView and cleared in onDestroyView; every reader checks for null, so calls
     * outside that window skip their view work.
     */
    public EditGeneralBinding binding;
    /**
     * Created by createViewModelLazy with a store taken from this fragment itself
     * (FragmentProvider wrapped by ViewModelStoreOwnerProvider) and a null factory producer, so
     * the instance is built by the fragment's default factory and lives as long as the fragment,
     * not the host activity.
     */
    public final Lazy editViewModel;
    /**
     * Parsed from the fragment arguments on first access; only its eventDomain is read here.
     */
    public final NavArgsLazy eventViewModel;

    /**
     * Resolving the arguments throws IllegalStateException, through ArgumentsProvider, if the
     * fragment has no arguments.
     */
    public final MyPointsFragmentArgs getEventViewModel() {
        return (MyPointsFragmentArgs) this.eventViewModel.getValue();
    }

    /**
     * The first call creates the view model, so it must not run while the fragment is detached
     * from its host.
     */
    public final EditGeneralViewModel getEditViewModel() {
        return (EditGeneralViewModel) this.editViewModel.getValue();
    }

    public EditGeneralFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        this.editViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EditGeneralViewModel.class), new ViewModelStoreOwnerProvider(fragmentProvider), null);
        this.eventViewModel = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(MyPointsFragmentArgs.class), new ArgumentsProvider(this));
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Enabled from creation, so it takes every back press while registered and must navigate
        // up itself when there is nothing to confirm.
        OnBackPressedCallback backButtonCallback = new OnBackPressedCallback(true) {

            @Override
            public void handleOnBackPressed() {
                boolean hasActivity;
                // Comparing against TRUE treats a null flag, before any change has been reported,
                // the same as false: no dialog, straight navigation up.
                if (Intrinsics.areEqual(EditGeneralFragment.this.getEditViewModel().hasUnsavedChanges.getValue(), Boolean.TRUE)) {
                    FragmentActivity lifecycleActivity = EditGeneralFragment.this.getActivity();
                    AlertDialog.Builder builder = null;
                    // Without a host activity no builder is made, and the back press is consumed
                    // with nothing shown.
                    if (lifecycleActivity == null) {
                        hasActivity = false;
                    } else {
                        hasActivity = true;
                    }
                    if (hasActivity) {
                        builder = new AlertDialog.Builder(lifecycleActivity);
                    }
                    if (builder != null) {
                        builder.setTitle(R.string.event_profile_edit_general_alert_exit_title);
                        builder.setMessage(R.string.event_profile_edit_general_alert_exit_message);
                        builder.setPositiveButton(R.string.event_profile_edit_general_alert_exit_ok, new OkClickListener(EditGeneralFragment.this));
                        builder.setNegativeButton(R.string.event_profile_edit_general_alert_exit_cancel, DismissDialogListener.dismissEditGeneral);
                        // Cancelable, so a back press or a tap outside closes the dialog without
                        // running either button listener and keeps the form open.
                        builder.setCancelable(true);
                    }
                    if (builder != null) {
                        builder.create().show();
                    }
                } else {
                    // With no unsaved changes the callback navigates up from this destination in
                    // the enclosing NavHostFragment.
                    NavHostFragment.findNavController(EditGeneralFragment.this).navigateUp();
                }
            }
        };
        ComponentActivity lifecycleActivity = getActivity();
        if (lifecycleActivity != null) {
            OnBackPressedDispatcher dispatcher = lifecycleActivity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                // With this fragment as lifecycle owner, the dispatcher uses the callback only
                // while the fragment is started and removes it when the fragment is destroyed.
                dispatcher.addCallback(this, backButtonCallback);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not held, since the fragment object
        // can outlive its view, for example while on the back stack.
        this.binding = null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        // Chooses between two menus from the unsaved-changes flag, with null counting as
        // unchanged; the choice reflects the flag at the moment the menu is created.
        menuInflater.inflate(Intrinsics.areEqual(getEditViewModel().hasUnsavedChanges.getValue(), Boolean.TRUE) ? R.menu.event_profile_edit_general_changed : R.menu.event_profile_edit_general_unchanged, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        LinearProgressIndicator linearProgressIndicator;
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Only the save item is handled here; any other item goes to the default handling.
        if (menuItem.getItemId() == R.id.save) {
            EditGeneralBinding binding = this.binding;
            if (binding == null) {
                linearProgressIndicator = null;
            } else {
                linearProgressIndicator = (LinearProgressIndicator) binding.saving;
            }
            if (linearProgressIndicator != null) {
                // 0 is View.VISIBLE, so the progress bar shows while the save runs.
                linearProgressIndicator.setVisibility(0);
            }
            EditGeneralViewModel editViewModel = getEditViewModel();
            String eventDomain = getEventViewModel().eventDomain;
            Objects.requireNonNull(editViewModel);
            // The save targets the event domain from the arguments; a null domain fails here,
            // before the coroutine is created.
            Intrinsics.checkNotNullParameter(eventDomain, "eventDomain");
            // liveData runs SaveMyProfileCoroutine on the IO dispatcher once observed and keeps it
            // running for 5000 ms after the last observer leaves; observing with the view
            // lifecycle owner ties delivery to the current view, and the result goes to
            // EditGeneralObserver with 2.
            CoroutineLiveDataKt.liveData(Dispatchers.getIO(), 5000L, new SaveMyProfileCoroutine(editViewModel, eventDomain, null)).observe(getViewLifecycleOwner(), new EditGeneralObserver(this, 2));
            // Returning true marks the item as consumed.
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ScrollView view = null;
        View rootView = getLayoutInflater().inflate(R.layout.event_profile_edit_general_fragment, null, false);
        // As in ProfileActivity, missingId tracks the ID looked up last so the exception names the
        // first absent view; for example, if company_name and job_title exist but main does not,
        // the message names main.
        int missingId = R.id.company_name;
        TextInputEditText companyName = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.company_name);
        if (companyName != null) {
            missingId = R.id.job_title;
            TextInputEditText jobTitle = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.job_title);
            if (jobTitle != null) {
                missingId = R.id.main;
                LinearLayout main = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.main);
                if (main != null) {
                    missingId = R.id.saving;
                    LinearProgressIndicator saving = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, R.id.saving);
                    if (saving != null) {
                        missingId = R.id.user_address;
                        TextInputEditText userAddress = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.user_address);
                        if (userAddress != null) {
                            missingId = R.id.user_email;
                            TextInputEditText userEmail = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.user_email);
                            if (userEmail != null) {
                                missingId = R.id.user_name;
                                TextInputEditText userName = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.user_name);
                                if (userName != null) {
                                    missingId = R.id.user_phone;
                                    TextInputEditText userPhone = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.user_phone);
                                    if (userPhone != null) {
                                        // The binding is built only after all eight child views
                                        // have been found.
                                        this.binding = new EditGeneralBinding((ScrollView) rootView, companyName, jobTitle, main,
                                                saving, userAddress, userEmail, userName, userPhone);
                                        // Needed for onCreateOptionsMenu and onOptionsItemSelected
                                        // to be called for this fragment.
                                        setHasOptionsMenu(true);
                                        EditGeneralBinding binding = this.binding;
                                        if (binding != null) {
                                            // Either case returns the ScrollView root of the new
                                            // binding.
                                            switch (binding.type) {
                                                case 1:
                                                    view = (ScrollView) binding.root;
                                                    break;
                                                default:
                                                    view = (ScrollView) binding.root;
                                                    break;
                                            }
                                        }
                                        return view;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the eight lookups returns null.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        TextInputEditText textInputEditText2;
        TextInputEditText textInputEditText3;
        TextInputEditText textInputEditText4;
        TextInputEditText textInputEditText5;
        TextInputEditText textInputEditText6;
        TextInputEditText textInputEditText7;
        Intrinsics.checkNotNullParameter(view, "view");
        // Each block below adds one text listener, guarded by null checks on the binding and on
        // its field; when the view model has no displayed data yet, the listener stores null.
        EditGeneralBinding binding7 = this.binding;
        if (!(binding7 == null || (textInputEditText7 = (TextInputEditText) binding7.companyName) == null)) {
            // Each listener copies the displayed data with one field replaced. In the copy mask, a
            // set bit keeps that field's current value; bits 0 to 5 are name, company, jobTitle,
            // address, email and phone. 61 is 0b111101, so only bit 1, the company name, takes the
            // typed text.
            final class CompanyNameChanged extends Lambda implements Function1 {

                CompanyNameChanged() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    // The cast expects setOnTextChanged to pass a String, and
                    // checkNotNullParameter rejects null.
                    String str = (String) obj;
                    Intrinsics.checkNotNullParameter(str, "it");
                    EditGeneralViewModel editViewModel = EditGeneralFragment.this.getEditViewModel();
                    // The displayed data is read again on every change, so edits to different
                    // fields build on each other: typing a new name and then a new phone number
                    // leaves both new values in the displayed data, because each copy starts from
                    // the latest one.
                    EditGeneralData displayedData = EditGeneralFragment.this.getEditViewModel().getDisplayedData();
                    editViewModel.setDisplayedData(displayedData == null ? null : EditGeneralData.copy(displayedData, null, str, null, null, null, null, 61));
                    return Unit.INSTANCE;
                }
            }
            EditTextKt.setOnTextChanged(textInputEditText7, new CompanyNameChanged());
        }
        EditGeneralBinding binding8 = this.binding;
        if (!(binding8 == null || (textInputEditText6 = (TextInputEditText) binding8.jobTitle) == null)) {
            final class JobTitleChanged extends Lambda implements Function1 {

                JobTitleChanged() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    String str = (String) obj;
                    Intrinsics.checkNotNullParameter(str, "it");
                    EditGeneralViewModel editViewModel = EditGeneralFragment.this.getEditViewModel();
                    EditGeneralData displayedData = EditGeneralFragment.this.getEditViewModel().getDisplayedData();
                    // 59 is 0b111011; only bit 2 is clear, so only the job title changes.
                    editViewModel.setDisplayedData(displayedData == null ? null : EditGeneralData.copy(displayedData, null, null, str, null, null, null, 59));
                    return Unit.INSTANCE;
                }
            }
            EditTextKt.setOnTextChanged(textInputEditText6, new JobTitleChanged());
        }
        EditGeneralBinding binding9 = this.binding;
        if (!(binding9 == null || (textInputEditText5 = (TextInputEditText) binding9.userAddress) == null)) {
            final class UserAddressChanged extends Lambda implements Function1 {

                UserAddressChanged() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    String str = (String) obj;
                    Intrinsics.checkNotNullParameter(str, "it");
                    EditGeneralViewModel editViewModel = EditGeneralFragment.this.getEditViewModel();
                    EditGeneralData displayedData = EditGeneralFragment.this.getEditViewModel().getDisplayedData();
                    // 55 is 0b110111; only bit 3 is clear, so only the address changes.
                    editViewModel.setDisplayedData(displayedData == null ? null : EditGeneralData.copy(displayedData, null, null, null, str, null, null, 55));
                    return Unit.INSTANCE;
                }
            }
            EditTextKt.setOnTextChanged(textInputEditText5, new UserAddressChanged());
        }
        EditGeneralBinding binding10 = this.binding;
        if (!(binding10 == null || (textInputEditText4 = (TextInputEditText) binding10.userEmail) == null)) {
            final class UserEmailChanged extends Lambda implements Function1 {

                UserEmailChanged() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    String str = (String) obj;
                    Intrinsics.checkNotNullParameter(str, "it");
                    EditGeneralViewModel editViewModel = EditGeneralFragment.this.getEditViewModel();
                    EditGeneralData displayedData = EditGeneralFragment.this.getEditViewModel().getDisplayedData();
                    // 47 is 0b101111; only bit 4 is clear, so only the email changes.
                    editViewModel.setDisplayedData(displayedData == null ? null : EditGeneralData.copy(displayedData, null, null, null, null, str, null, 47));
                    return Unit.INSTANCE;
                }
            }
            EditTextKt.setOnTextChanged(textInputEditText4, new UserEmailChanged());
        }
        EditGeneralBinding binding11 = this.binding;
        if (!(binding11 == null || (textInputEditText3 = (TextInputEditText) binding11.userName) == null)) {
            final class UserNameChanged extends Lambda implements Function1 {

                UserNameChanged() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    String str = (String) obj;
                    Intrinsics.checkNotNullParameter(str, "it");
                    EditGeneralViewModel editViewModel = EditGeneralFragment.this.getEditViewModel();
                    EditGeneralData displayedData = EditGeneralFragment.this.getEditViewModel().getDisplayedData();
                    // 62 is 0b111110; only bit 0 is clear, so only the user name changes.
                    editViewModel.setDisplayedData(displayedData == null ? null : EditGeneralData.copy(displayedData, str, null, null, null, null, null, 62));
                    return Unit.INSTANCE;
                }
            }
            EditTextKt.setOnTextChanged(textInputEditText3, new UserNameChanged());
        }
        EditGeneralBinding binding12 = this.binding;
        if (!(binding12 == null || (textInputEditText2 = (TextInputEditText) binding12.userPhone) == null)) {
            final class UserPhoneChanged extends Lambda implements Function1 {

                UserPhoneChanged() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    String str = (String) obj;
                    Intrinsics.checkNotNullParameter(str, "it");
                    EditGeneralViewModel editViewModel = EditGeneralFragment.this.getEditViewModel();
                    EditGeneralData displayedData = EditGeneralFragment.this.getEditViewModel().getDisplayedData();
                    // 31 is 0b011111; only bit 5 is clear, so only the phone changes.
                    editViewModel.setDisplayedData(displayedData == null ? null : EditGeneralData.copy(displayedData, null, null, null, null, null, str, 31));
                    return Unit.INSTANCE;
                }
            }
            EditTextKt.setOnTextChanged(textInputEditText2, new UserPhoneChanged());
        }
        // The profile load starts only after all six listeners are attached.
        EditGeneralViewModel editViewModel = getEditViewModel();
        String eventDomain = getEventViewModel().eventDomain;
        Objects.requireNonNull(editViewModel);
        // A null event domain throws here, before the load coroutine is created.
        Intrinsics.checkNotNullParameter(eventDomain, "eventDomain");
        // GetMyProfileCoroutine runs on the IO dispatcher while the view lifecycle is active, and
        // its result goes to EditGeneralObserver with 0; because a new LiveData is built each time
        // a view is created, a recreated view starts a fresh load.
        CoroutineLiveDataKt.liveData(Dispatchers.getIO(), 5000L, new GetMyProfileCoroutine(editViewModel, eventDomain, null)).observe(getViewLifecycleOwner(), new EditGeneralObserver(this, 0));
        // Observed on the view lifecycle so that no update reaches this fragment after its view is
        // destroyed and binding is null; EditGeneralObserver with 1 gets each change of the flag.
        getEditViewModel().hasUnsavedChanges.observe(getViewLifecycleOwner(), new EditGeneralObserver(this, 1));
    }

    @Override
    public void onResume() {
        ProfileActivity profileActivity;
        super.onResume();
        FragmentActivity lifecycleActivity = getActivity();
        // Only a ProfileActivity host gets its toolbar title changed; any other host, or no host,
        // is left untouched.
        boolean isProfileActivity = lifecycleActivity instanceof ProfileActivity;
        if (isProfileActivity) {
            profileActivity = (ProfileActivity) lifecycleActivity;
        } else {
            profileActivity = null;
        }
        if (profileActivity != null) {
            // Set in onResume so the title is restored whenever this screen returns to the front,
            // for example after coming back from another destination.
            profileActivity.setTitles(getString(R.string.event_profile_edit_general_title), null);
        }
    }
}
