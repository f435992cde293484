/*
 * Routes clicks from seventeen kinds of screen element through one View.OnClickListener. Each
 * constructor stores its target and fixes a mode number, and onClick switches on that mode, casts
 * target back to the type that constructor took and runs that target's action. The actions are:
 * forwarding a list row's bound item to its callback, checking an email before starting a
 * forgot-code request, checking a password pair before starting account creation, swapping in the
 * personal agenda, toggling a session's star, requesting camera permission, closing a dialog, and
 * several back actions. Because mode and target are final and set together, the cast in each case
 * matches the object that was stored.
 */
package app.activation;

import android.os.Bundle;
import android.text.Editable;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralrolor.android.R;
import com.ralrolor.android.ui.activation.forgotCode.ForgotCodeFragment;
import com.ralrolor.android.ui.activation.register.RegisterFragment;
import com.ralrolor.android.ui.event.agenda.AgendaFragment;
import com.ralrolor.android.ui.event.agenda.dayList.DayListFragment;
import com.ralrolor.android.ui.event.agenda.myAgenda.MyAgendaFragment;
import com.ralrolor.android.ui.event.agenda.sessionDetails.SessionDetailsFragment;
import com.ralrolor.android.ui.event.agenda.sessionList.SessionListFragment;
import com.ralrolor.android.ui.event.home.HomeFragment;
import com.ralrolor.android.ui.event.home.screen.ScreenFragment;
import com.ralrolor.android.ui.event.leaderboard.LeaderboardActivity;
import com.ralrolor.android.ui.event.profile.ProfileActivity;
import com.ralrolor.android.ui.event.qr.permission.QrPermissionFragment;
import com.ralrolor.android.ui.event.settings.SettingsActivity;
import com.ralrolor.android.ui.event.sponsors.SponsorsActivity;
import com.ralrolor.android.ui.pdf.PdfActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

import databinding.ActivationForgotCodeFragmentBinding;
import databinding.ActivationRegisterFragmentBinding;
import callbacks.ForgotCodeObserver;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import agenda.day.DayItem;
import agenda.day.DayListAdapter;
import forgotcode.ForgotCodeViewModel;
import forgotcode.SendMailBlock;
import app.util.CoroutineLauncher;
import agenda.ui.MyAgendaFragmentArgs;
import app.helpers.EventDataObserver;
import app.qrscan.QrScanResultDialog;
import app.activation.register.CreateAccountCoroutine;
import app.activation.register.EventViewModel;
import app.sessiondetails.SessionDetailsAdapter;

import java.util.Objects;

public final class ClickHandler implements View.OnClickListener {
    // Selects which target's click behaviour runs.
    public final int mode;
    /**
     * The object whose action onClick performs. Its runtime type is the constructor parameter type
     * for the stored mode, and every case relies on that when it casts.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        // These four locals start as false or null and are filled in only by the cases that use
        // them. A failed cast check or lookup therefore leaves the default in place: an unstarred
        // state, or no HomeFragment, ImageView or button to act on.
        boolean starred = false;
        HomeFragment homeFragment = null;
        ImageView imageView2 = null;
        MaterialButton materialButton = null;
        switch (this.mode) {
            // Mode 0 is a row in the event list. selectedItem is set only when the row is bound,
            // so a click on an unbound row does nothing instead of passing null to the callback.
            case 0: {
                EventListAdapter.EventViewHolder eventViewHolder = (EventListAdapter.EventViewHolder) this.target;
                Intrinsics.checkNotNullParameter(eventViewHolder, "this$0");
                EventItem selectedItem = eventViewHolder.selectedItem;
                if (selectedItem != null) {
                    eventViewHolder.onOptionClickListener.invoke(selectedItem);
                }
                return;
            }
            case 1: {
                ForgotCodeFragment forgotCodeFragment = (ForgotCodeFragment) this.target;
                int defaultState = ForgotCodeFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(forgotCodeFragment, "this$0");
                ActivationForgotCodeFragmentBinding binding = forgotCodeFragment.binding;
                TextInputEditText editText;
                Editable text;
                // email is null when the binding is gone, the input is missing or its text is
                // null. A null, empty or malformed address is not sent.
                String email = (binding == null || (editText = binding.emailField) == null || (text = editText.getText()) == null) ? null : text.toString();
                boolean hasEmail;
                if (email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    hasEmail = true;
                } else {
                    hasEmail = false;
                }
                // The progress indicator is made visible (0 is View.VISIBLE) before the request
                // starts. This case never hides it again.
                if (hasEmail) {
                    ActivationForgotCodeFragmentBinding binding2 = forgotCodeFragment.binding;
                    ProgressBar progressBar;
                    if (binding2 == null) {
                        progressBar = null;
                    } else {
                        progressBar = (LinearProgressIndicator) binding2.progressIndicator;
                    }
                    if (progressBar != null) {
                        progressBar.setVisibility(0);
                    }
                    // The fragment's ForgotCodeViewModel and the checked email go into a
                    // SendMailBlock, which is launched on the IO dispatcher.
                    ForgotCodeViewModel viewModel = (ForgotCodeViewModel) forgotCodeFragment.viewModel.getValue();
                    Objects.requireNonNull(viewModel);
                    Intrinsics.checkNotNullParameter(email, "email");
                    // The result is observed with the fragment's view lifecycle owner rather than
                    // the fragment itself, so the ForgotCodeObserver is tied to the current view
                    // of the fragment.
                    CoroutineLauncher.liveData(Dispatchers.getIO(), 0L, new SendMailBlock(viewModel, email, null), 2).observe(forgotCodeFragment.getViewLifecycleOwner(), new ForgotCodeObserver(forgotCodeFragment));
                } else if (!hasEmail) {
                    // An invalid email shows the invalid-email dialog, and no request is made.
                    String string = forgotCodeFragment.getString(R.string.forgot_code_email_invalid);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.forgot_code_email_invalid)");
                    forgotCodeFragment.showErrorDialog(string);
                }
                return;
            }
            // Mode 2 reads both password fields in the same null-tolerant way as the email in mode
            // 1. A missing binding, field or text gives null.
            case 2: {
                RegisterFragment registerFragment = (RegisterFragment) this.target;
                int defaultState = RegisterFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(registerFragment, "this$0");
                ActivationRegisterFragmentBinding binding3 = registerFragment.binding;
                TextInputEditText editText2;
                Editable text2;
                String password = (binding3 == null || (editText2 = binding3.password1) == null || (text2 = editText2.getText()) == null) ? null : text2.toString();
                ActivationRegisterFragmentBinding binding4 = registerFragment.binding;
                String confirmation = null;
                TextInputEditText editText3;
                Editable text3;
                if (!(binding4 == null || (editText3 = binding4.password2) == null || (text3 = editText3.getText()) == null)) {
                    confirmation = text3.toString();
                }
                // Registration goes ahead only when isRegistrationValid accepts the pair and
                // password is non-null, because password is then passed on as a non-null argument.
                boolean valid = registerFragment.isRegistrationValid(password, confirmation) && password != null;
                if (valid) {
                    // The event domain and activation code come from the fragment's navigation
                    // arguments. Together with the password they start CreateAccountCoroutine on
                    // the IO dispatcher, and EventDataObserver receives the result along with the
                    // password.
                    EventViewModel viewModel = registerFragment.getViewModel();
                    String eventDomain = registerFragment.getArgs().eventDomain;
                    String activationCode = registerFragment.getArgs().activationCode;
                    Objects.requireNonNull(viewModel);
                    Intrinsics.checkNotNullParameter(eventDomain, "eventDomain");
                    Intrinsics.checkNotNullParameter(activationCode, "activationCode");
                    Intrinsics.checkNotNullParameter(password, "password");
                    CoroutineLauncher.liveData(Dispatchers.getIO(), 0L, new CreateAccountCoroutine(viewModel, eventDomain, activationCode, password, null), 2)
                            .observe(registerFragment.getViewLifecycleOwner(), new EventDataObserver(registerFragment, password));
                } else if (!valid) {
                    // On failure a short toast is shown (0 is Toast.LENGTH_SHORT) and the register
                    // button is disabled. This case never enables it again.
                    Toast.makeText(registerFragment.getContext(), registerFragment.getString(R.string.register_error_password_invalid), 0).show();
                    ActivationRegisterFragmentBinding binding5 = registerFragment.binding;
                    if (binding5 != null) {
                        materialButton = binding5.registerButton;
                    }
                    if (materialButton != null) {
                        materialButton.setEnabled(false);
                    }
                }
                return;
            }
            case 3: {
                // Mode 3 is a day row in the agenda. Like mode 0, it forwards its bound DayItem
                // only when one is set.
                DayListAdapter.DayViewHolder dayViewHolder = (DayListAdapter.DayViewHolder) this.target;
                int viewType = DayListAdapter.DayViewHolder.viewType;
                Intrinsics.checkNotNullParameter(dayViewHolder, "this$0");
                DayItem day = dayViewHolder.item;
                if (day != null) {
                    dayViewHolder.onOptionClick.invoke(day);
                }
                return;
            }
            case 4: {
                // Mode 4 acts only when the day list sits inside an AgendaFragment. Under any
                // other parent the click does nothing.
                DayListFragment dayListFragment = (DayListFragment) this.target;
                int defaultValue = DayListFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dayListFragment, "this$0");
                Fragment parentFragment = dayListFragment.getParentFragment();
                Fragment agendaFragment = null;
                if (parentFragment instanceof AgendaFragment) {
                    agendaFragment = (AgendaFragment) parentFragment;
                }
                if (agendaFragment != null) {
                    String sessionToken = dayListFragment.getArgs().sessionToken;
                    String eventDomain = dayListFragment.getArgs().eventDomain;
                    Intrinsics.checkNotNullParameter(sessionToken, "sessionToken");
                    Intrinsics.checkNotNullParameter(eventDomain, "eventDomain");
                    // The session token and event domain are copied from the day list's own
                    // arguments into a Bundle under the same key names, which becomes the new
                    // MyAgendaFragment's arguments.
                    MyAgendaFragmentArgs myAgendaFragmentArgs = new MyAgendaFragmentArgs(sessionToken, eventDomain);
                    Fragment myAgendaFragment = new MyAgendaFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("sessionToken", myAgendaFragmentArgs.sessionToken);
                    bundle.putString("eventDomain", myAgendaFragmentArgs.eventDomain);
                    myAgendaFragment.setArguments(bundle);
                    // The swap goes through the agenda's child fragment manager into its nav host
                    // container and is added to the back stack. This is why mode 5's popBackStack
                    // on the parent manager returns to the day list.
                    FragmentManager childFragmentManager = agendaFragment.getChildFragmentManager();
                    FragmentTransaction transaction = childFragmentManager.beginTransaction();
                    transaction.replace(R.id.event_agenda_nav_host_fragment, myAgendaFragment);
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                return;
            }
            case 5: {
                // Modes 5, 6 and 8 pop the back stack of the fragment manager that holds the
                // fragment, which brings back whatever that manager showed before it.
                MyAgendaFragment myAgendaFragment = (MyAgendaFragment) this.target;
                int defaultValue = MyAgendaFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(myAgendaFragment, "this$0");
                myAgendaFragment.getParentFragmentManager().popBackStack();
                return;
            }
            case 6: {
                SessionDetailsFragment sessionDetailsFragment = (SessionDetailsFragment) this.target;
                int defaultValue = SessionDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(sessionDetailsFragment, "this$0");
                sessionDetailsFragment.getParentFragmentManager().popBackStack();
                return;
            }
            case 7: {
                // Mode 7 is the star toggle in a session's title row. The current state lives as a
                // Boolean tag on the clicked ImageView itself, and a missing or non-Boolean tag
                // counts as unstarred, so the first click reports true.
                SessionDetailsAdapter.TitleViewHolder titleViewHolder = (SessionDetailsAdapter.TitleViewHolder) this.target;
                int viewType = SessionDetailsAdapter.TitleViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(titleViewHolder, "this$0");
                boolean isImageView = view instanceof ImageView;
                ImageView imageView = isImageView ? (ImageView) view : null;
                if (imageView != null) {
                    Object tag = imageView.getTag(R.integer.tag_image_is_starred);
                    Boolean bool = tag instanceof Boolean ? (Boolean) tag : null;
                    if (bool != null) {
                        starred = bool;
                    }
                }
                boolean nowStarred = !starred;
                // The callback hears the new state before the icon changes. The tag and image are
                // then updated together so the next click flips back. For example, a tag of true
                // sends false to the callback, stores false and shows the unmarked star.
                titleViewHolder.onStarClick.invoke(Boolean.valueOf(nowStarred));
                if (isImageView) {
                    imageView2 = (ImageView) view;
                }
                if (imageView2 != null) {
                    imageView2.setTag(R.integer.tag_image_is_starred, Boolean.valueOf(nowStarred));
                    imageView2.setImageResource(nowStarred ? R.mipmap.ic_star_marked : R.mipmap.ic_star_unmarked);
                }
                return;
            }
            case 8: {
                SessionListFragment sessionListFragment = (SessionListFragment) this.target;
                int defaultValue = SessionListFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(sessionListFragment, "this$0");
                sessionListFragment.getParentFragmentManager().popBackStack();
                return;
            }
            case 9: {
                // Mode 9 asks the parent HomeFragment to pop its current screen. A ScreenFragment
                // under any other parent ignores the click.
                ScreenFragment screenFragment = (ScreenFragment) this.target;
                int initialIndex = ScreenFragment.initialIndex;
                Intrinsics.checkNotNullParameter(screenFragment, "this$0");
                Fragment parentFragment2 = screenFragment.getParentFragment();
                if (parentFragment2 instanceof HomeFragment) {
                    homeFragment = (HomeFragment) parentFragment2;
                }
                if (homeFragment != null) {
                    homeFragment.popScreen();
                }
                return;
            }
            case 10: {
                // Modes 10, 11, 14, 15 and the default send the click to the activity's back
                // dispatcher. They therefore behave like the system back action, including any
                // callbacks registered with that dispatcher.
                LeaderboardActivity leaderboardActivity = (LeaderboardActivity) this.target;
                int defaultFlags = LeaderboardActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(leaderboardActivity, "this$0");
                leaderboardActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 11: {
                ProfileActivity profileActivity = (ProfileActivity) this.target;
                int defaultIndex = ProfileActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                profileActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 12: {
                QrPermissionFragment qrPermissionFragment = (QrPermissionFragment) this.target;
                int defaultIndex = QrPermissionFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(qrPermissionFragment, "this$0");
                // The permission request needs the hosting activity, so a fragment that is not
                // attached, where getActivity returns null, ignores the click.
                FragmentActivity lifecycleActivity = qrPermissionFragment.getActivity();
                if (lifecycleActivity != null) {
                    qrPermissionFragment.requestCameraPermission(lifecycleActivity, true);
                }
                return;
            }
            case 13: {
                QrScanResultDialog resultDialog = (QrScanResultDialog) this.target;
                int resultNone = QrScanResultDialog.RESULT_NONE;
                Intrinsics.checkNotNullParameter(resultDialog, "this$0");
                // dismissAllowingStateLoss lets the dialog close even after the host's state has
                // been saved, where plain dismiss would throw.
                resultDialog.dismissAllowingStateLoss();
                return;
            }
            case 14: {
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                int defaultIndex = SettingsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                settingsActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 15: {
                SponsorsActivity sponsorsActivity = (SponsorsActivity) this.target;
                int defaultTabIndex = SponsorsActivity.DEFAULT_TAB_INDEX;
                Intrinsics.checkNotNullParameter(sponsorsActivity, "this$0");
                sponsorsActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            default: {
                // Reached for mode 16, the only value the constructors set above 15.
                PdfActivity pdfActivity = (PdfActivity) this.target;
                int defaultValue = PdfActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(pdfActivity, "this$0");
                pdfActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
        }
    }

    /**
     * Each constructor pairs one target type with one mode number. These numbers must stay in step
     * with the case labels in onClick, because the casts there trust them.
     */
    public ClickHandler(ForgotCodeFragment target) {
        mode = 1;
        this.target = target;
    }

    public ClickHandler(RegisterFragment target) {
        mode = 2;
        this.target = target;
    }

    public ClickHandler(DayListFragment target) {
        mode = 4;
        this.target = target;
    }

    public ClickHandler(MyAgendaFragment target) {
        mode = 5;
        this.target = target;
    }

    public ClickHandler(SessionDetailsFragment target) {
        mode = 6;
        this.target = target;
    }

    public ClickHandler(SessionListFragment target) {
        mode = 8;
        this.target = target;
    }

    public ClickHandler(ScreenFragment target) {
        mode = 9;
        this.target = target;
    }

    public ClickHandler(LeaderboardActivity target) {
        mode = 10;
        this.target = target;
    }

    public ClickHandler(ProfileActivity target) {
        mode = 11;
        this.target = target;
    }

    public ClickHandler(QrPermissionFragment target) {
        mode = 12;
        this.target = target;
    }

    public ClickHandler(SettingsActivity target) {
        mode = 14;
        this.target = target;
    }

    public ClickHandler(SponsorsActivity target) {
        mode = 15;
        this.target = target;
    }

    public ClickHandler(PdfActivity target) {
        mode = 16;
        this.target = target;
    }

    public ClickHandler(DayListAdapter.DayViewHolder target) {
        mode = 3;
        this.target = target;
    }

    public ClickHandler(SessionDetailsAdapter.TitleViewHolder target) {
        mode = 7;
        this.target = target;
    }

    public ClickHandler(QrScanResultDialog target) {
        mode = 13;
        this.target = target;
    }

    /**
     * EventListAdapter.EventViewHolder installs this handler on its card's root view.
     */
    public ClickHandler(EventListAdapter.EventViewHolder target) {
        mode = 0;
        this.target = target;
    }
}
