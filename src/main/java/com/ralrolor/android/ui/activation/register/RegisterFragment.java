/*
 * Builds the registration screen and gates its register button on the passwords entered.
 * onCreateView inflates the layout and binds each required view; onViewCreated shows the two
 * password groups only when the navigation arguments say a password is required, attaches text
 * watchers to both password fields, sets the button's starting state and click handler, then
 * starts GetEventDataCoroutine on the IO dispatcher with the event domain and observes the result
 * through RegisterObserver. Both watchers re-read both fields and call isRegistrationValid, so
 * editing either field updates the button. binding exists only from onCreateView until
 * onDestroyView, so each access checks it for null.
 */
package com.ralrolor.android.ui.activation.register;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;

import app.activation.ClickHandler;
import app.activation.register.EventViewModel;
import app.activation.register.GetEventDataCoroutine;
import app.activation.register.RegisterFragmentArgs;
import app.util.CoroutineLauncher;

import com.ralrolor.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import databinding.ActivationRegisterFragmentBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.jvm.internal.Reflection;

import observers.RegisterObserver;

import kotlin.Lazy;

import kotlin.text.StringsKt;

import kotlinx.coroutines.Dispatchers;

public final class RegisterFragment extends Fragment {

    public static final int DEFAULT_STATE = 0;
    public ActivationRegisterFragmentBinding binding;
    /**
     * The arguments Bundle is read and converted on the first getArgs call; if the fragment has no
     * arguments, that call throws IllegalStateException.
     */
    public final NavArgsLazy args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(RegisterFragmentArgs.class), new ArgumentsProvider(this));
    /**
     * Created on first getViewModel call and kept in this fragment's own ViewModelStore; the null
     * factory argument leaves the default factory in use.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EventViewModel.class),
            new ViewModelStoreProvider(new FragmentProvider(this)), null);

    /**
     * With no password required the result is true whatever is passed. Otherwise, for example,
     * "abc" and "abc" give true, "abc" and "abd" give false, two blank strings give false, and a
     * null first password gives false; a null second password against a non-null first also gives
     * false, as they are not equal.
     */
    public final boolean isRegistrationValid(String password1, String password2){
        // if a password is required, check for any null, empty or mismatched passwords
        return !this.getArgs().passwordRequired || ((password1 != null && !StringsKt.isBlank(password1)) && Intrinsics.areEqual(password1, password2));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        int id;
        // Inflated without a parent and without attaching; the returned root is the view the
        // fragment system adds.
        View view = this.getLayoutInflater().inflate(R.layout.activation_register_fragment, null, false);
        // a missing view leaves this block and is reported below
        findViews: {
            // id is updated before each lookup so that, after a break, it names the missing view,
            // e.g. a missing terms text leaves R.id.terms for the exception message.
            id = R.id.logo;
            ImageView imageView = (ImageView) CoroutineLauncher.findView(view, id);
            if (imageView == null) {
                break findViews;
            }
            // The layout root must be a ConstraintLayout or this cast throws ClassCastException.
            ConstraintLayout layout = (ConstraintLayout) view;
            id = R.id.password1;
            TextInputEditText textInputEditText = (TextInputEditText) CoroutineLauncher.findView(view, id);
            if (textInputEditText == null) {
                break findViews;
            }
            id = R.id.password1_layout;
            TextInputLayout textInputLayout = (TextInputLayout) CoroutineLauncher.findView(view, id);
            if (textInputLayout == null) {
                break findViews;
            }
            id = R.id.password2;
            TextInputEditText textInputEditText1 = (TextInputEditText) CoroutineLauncher.findView(view, id);
            if (textInputEditText1 == null) {
                break findViews;
            }
            id = R.id.password2_layout;
            TextInputLayout textInputLayout1 = (TextInputLayout) CoroutineLauncher.findView(view, id);
            if (textInputLayout1 == null) {
                break findViews;
            }
            id = R.id.register;
            MaterialButton materialButton = (MaterialButton) CoroutineLauncher.findView(view, id);
            if (materialButton == null) {
                break findViews;
            }
            id = R.id.terms;
            TextView textView = (TextView) CoroutineLauncher.findView(view, id);
            if (textView == null) {
                break findViews;
            }
            id = R.id.terms_layout;
            NestedScrollView nestedScrollView = (NestedScrollView) CoroutineLauncher.findView(view, id);
            if (nestedScrollView == null) {
                break findViews;
            }
            id = R.id.title;
            TextView textView1 = (TextView) CoroutineLauncher.findView(view, id);
            if (textView1 == null) {
                break findViews;
            }
            id = R.id.user_email;
            TextView textView2 = (TextView) CoroutineLauncher.findView(view, id);
            if (textView2 == null) {
                break findViews;
            }
            id = R.id.user_name;
            TextView textView3 = (TextView) CoroutineLauncher.findView(view, id);
            if (textView3 == null) {
                break findViews;
            }

            // The root layout is passed twice, as the binding root and as a named view.
            this.binding = new ActivationRegisterFragmentBinding(layout, imageView, layout, textInputEditText, textInputLayout, textInputEditText1, textInputLayout1, materialButton, textView, nestedScrollView, textView1, textView2, textView3);
            return layout;
        }

        // Turns the numeric id of the missing view into its resource name so the exception says
        // which view the layout lacks.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        LinearLayout linearLayout = this.binding == null ? null : (LinearLayout) this.binding.passwordGroup;
        if (linearLayout != null) {
            // Hidden with GONE rather than INVISIBLE, so the group takes no space when no password
            // is required.
            linearLayout.setVisibility(this.getArgs().passwordRequired ? View.VISIBLE : View.GONE);
        }

        LinearLayout linearLayout1 = (LinearLayout) (this.binding == null ? null : (LinearLayout) this.binding.confirmGroup);
        if (linearLayout1 != null) {
            linearLayout1.setVisibility(this.getArgs().passwordRequired ? View.VISIBLE : View.GONE);
        }

        TextView textInputEditText = this.binding == null ? null : this.binding.password1;
        if (textInputEditText != null) {
            // Only afterTextChanged does work; the other two callbacks are required by TextWatcher
            // and left empty.
            textInputEditText.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // enable the button only while the entered passwords are valid

                    RegisterFragment fragment = RegisterFragment.this;
                    // The binding is read at call time, so a change that arrives after
                    // onDestroyView finds null and leaves the button alone.
                    ActivationRegisterFragmentBinding currentBinding = fragment.binding;

                    Button button = currentBinding == null ? null : currentBinding.registerButton;
                    if (button != null) {
                        String password2 = null;
                        String password1;
                        AppCompatEditText password1Field;
                        Editable editable1;
                        // Any missing link in this chain leaves password1 null, which
                        // isRegistrationValid treats as invalid when a password is required.
                        if (currentBinding != null && (password1Field = currentBinding.password1) != null && (editable1 = password1Field.getText()) != null) {
                            password1 = editable1.toString();
                        } else {
                            password1 = null;
                        }
                        ActivationRegisterFragmentBinding currentBinding2 = RegisterFragment.this.binding;
                        if (currentBinding2 != null) {
                            AppCompatEditText password2Field = currentBinding2.password2;
                            if (password2Field != null) {
                                Editable editable2 = password2Field.getText();
                                if (editable2 != null) {
                                    password2 = editable2.toString();
                                }
                            }
                        }
                        // For example, typing "abc" in the first field while the second is empty
                        // gives "abc" against "", so the button is disabled until the second field
                        // also holds "abc".
                        button.setEnabled(fragment.isRegistrationValid(password1, password2));
                    }
                }
            });
        }

        TextView textInputEditText1 = this.binding == null ? null : this.binding.password2;
        if (textInputEditText1 != null) {
            // Mirrors the first watcher, so a change to the confirmation field re-checks the pair
            // just as a change to the first field does.
            textInputEditText1.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    RegisterFragment fragment = RegisterFragment.this;
                    ActivationRegisterFragmentBinding currentBinding = fragment.binding;
                    Button button = currentBinding == null ? null : (Button) currentBinding.registerButton;
                    if (button != null) {
                        String password2 = null;
                        String password1;
                        AppCompatEditText password1Field;
                        Editable editable1;
                        // Both fields are read fresh on each change rather than taking the edited
                        // text from the callback argument, so the pair compared is always the
                        // current one.
                        if (currentBinding != null && (password1Field = currentBinding.password1) != null && (editable1 = password1Field.getText()) != null) {
                            password1 = editable1.toString();
                        } else {
                            password1 = null;
                        }
                        ActivationRegisterFragmentBinding currentBinding2 = RegisterFragment.this.binding;
                        if (currentBinding2 != null) {
                            AppCompatEditText password2Field = currentBinding2.password2;
                            if (password2Field != null) {
                                Editable editable2 = password2Field.getText();
                                if (editable2 != null) {
                                    password2 = editable2.toString();
                                }
                            }
                        }
                        // The result replaces any earlier enabled state, so clearing either field
                        // after a match disables the button again.
                        button.setEnabled(fragment.isRegistrationValid(password1, password2));
                    }
                }
            });
        }

        Button button = (Button) (this.binding == null ? null : (Button) this.binding.registerButton);
        if (button != null) {
            // Watchers fire only on text changes, so the starting state is set here: enabled when
            // no password is needed, disabled when one is, until the two fields match.
            button.setEnabled(!this.getArgs().passwordRequired);
        }

        Button button1 = (Button) (this.binding == null ? null : (Button) this.binding.registerButton);
        if (button1 != null) {
            // The click handler receives this fragment, so it can reach the binding, arguments and
            // view model when pressed.
            button1.setOnClickListener(new ClickHandler(this));
        }

        EventViewModel eventViewModel = getViewModel();
        String eventDomain = getArgs().eventDomain;
        Objects.requireNonNull(eventViewModel);
        // eventDomain must be non-null; otherwise the check throws before any coroutine starts.
        Intrinsics.checkNotNullParameter(eventDomain, "eventDomain");
        // Observing with the view lifecycle owner ties RegisterObserver to the view rather than
        // the fragment, so it stops receiving results once onDestroyView runs.
        CoroutineLauncher.launch(Dispatchers.getIO(),
                0L,
                new GetEventDataCoroutine(eventViewModel, eventDomain, null),
                2).observe(this.getViewLifecycleOwner(), new RegisterObserver(this));
    }

    /**
     * The first call builds the arguments from the Bundle; later calls return the same object, so
     * repeated reads of passwordRequired agree.
     */
    public final RegisterFragmentArgs getArgs() {
        return (RegisterFragmentArgs) args.getValue();
    }

    /**
     * The first call creates the view model in this fragment's store; later calls return the same
     * instance.
     */
    public final EventViewModel getViewModel() {
        return (EventViewModel) viewModel.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the fragment holding destroyed views; the watchers above then
        // see null and skip their work.
        this.binding = null;
    }
}
