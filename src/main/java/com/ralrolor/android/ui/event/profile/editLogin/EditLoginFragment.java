/*
 * Shows a form for changing a login password in the profile screens, with a current password, a
 * new password entered twice and an email field. The view model and the navigation arguments are
 * both created lazily on first use. The view model is scoped to this fragment through
 * FragmentProvider and ViewModelStoreProvider, and the arguments are read through
 * ArgumentsProvider into MyPointsFragmentArgs, whose eventDomain is passed to both loading and
 * saving. onViewCreated wires each password field to copy its text into the view model's displayed
 * data, then starts a load on the IO dispatcher and observes the load result, hasChanges and
 * validation; the save menu item starts a save the same way. hasChanges decides both which menu is
 * inflated and whether going back first shows a confirmation dialog.
 */
package com.ralrolor.android.ui.event.profile.editLogin;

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
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

import app.mypoints.MyPointsFragmentArgs;
import bindings.EditGeneralBinding;
import com.ralrolor.android.R;
import com.ralrolor.android.ui.event.profile.ProfileActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlinx.coroutines.Dispatchers;

import editlogin.DismissDialogListener;
import editlogin.EditLoginData;
import editlogin.EditLoginObserver;
import editlogin.EditLoginViewModel;
import editlogin.LoadLoginBlock;
import editlogin.SaveLoginBlock;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import exitdialog.OkClickListener;


import ui.util.EditTextKt;

import util.KeyboardUtils;

public final class EditLoginFragment extends Fragment {
	
	/**
	 * Resolved on the first getViewModel call and kept in this fragment's own ViewModelStore, so
	 * later calls return the same instance.
	 */
	public final Lazy	viewModel;
	/**
	 * Parsed from the fragment's argument bundle on the first getValue; it throws through
	 * ArgumentsProvider if the fragment was started without arguments.
	 */
	public final NavArgsLazy	navArgs;
	
	/**
	 * Non-null only between onCreateView and onDestroyView, so any code that may run outside that
	 * span must check it for null.
	 */
	public EditGeneralBinding binding;
	
	public EditLoginFragment() {
		final Fragment fragment = this;
		this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(EditLoginViewModel.class), new ViewModelStoreProvider(new FragmentProvider(fragment)), null);
		this.navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(MyPointsFragmentArgs.class), new ArgumentsProvider(fragment));
		return;
	}
	
	public static final int fallbackIndex = 0;
	
	public final EditLoginViewModel getViewModel() { return (EditLoginViewModel) this.viewModel.getValue(); }
	
	/**
	 * Moves up one destination in the navigation graph; both the back handler and a successful
	 * save end here.
	 */
	public final void navigateBack() { NavHostFragment.findNavController(this).navigateUp(); }
	
	/** The new password is saved and stored: back to the profile home. */
	public final void onSaveSuccess() { navigateBack(); }
	
	@Override
	public void onAttach(final Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		super.onAttach(context);
		// Asks for confirmation before leaving with unsaved changes
		OnBackPressedCallback callback = new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				// Only a hasChanges value of exactly TRUE asks for confirmation; false, or a value
				// not yet set (null), leaves at once.
				if (Intrinsics.areEqual(getViewModel().hasChanges.getValue(), Boolean.TRUE)) {
					FragmentActivity activity = getActivity();
					// With no activity the builder is null, and the back press is consumed
					// silently, with no dialog and no navigation.
					AlertDialog.Builder builder = activity != null ? new AlertDialog.Builder(activity) : null;
					if (builder != null) {
						builder.setTitle(R.string.event_profile_edit_login_alert_exit_title);
						builder.setMessage(R.string.event_profile_edit_login_alert_exit_message);
						builder.setPositiveButton(R.string.event_profile_edit_login_alert_exit_ok, new OkClickListener(EditLoginFragment.this));
						builder.setNegativeButton(R.string.event_profile_edit_login_alert_exit_cancel, DismissDialogListener.INSTANCE);
						// Cancelable lets the back key or a tap outside close the dialog without
						// choosing either button.
						builder.setCancelable(true);
						builder.create().show();
					}
				} else {
					EditLoginFragment.this.navigateBack();
				}
				return;
			}
		};
		
		FragmentActivity fragmentActivity = getActivity();
		if (fragmentActivity != null) {
			OnBackPressedDispatcher dispatcher = fragmentActivity.getOnBackPressedDispatcher();
			if (dispatcher != null) {
				// Registered with this fragment as lifecycle owner, so the callback is active only
				// while the fragment is at least started and is removed when it is destroyed.
				dispatcher.addCallback(this, callback);
			}
		}
		return;
	}
	
	@Override
	public void onCreateOptionsMenu(
			final Menu menu,
			final MenuInflater inflater
	) {
		Intrinsics.checkNotNullParameter(menu, "menu");
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// The menu is chosen when it is inflated: the changed menu when hasChanges is TRUE,
		// otherwise, including null, the unchanged one.
		inflater.inflate(Intrinsics.areEqual(getViewModel().hasChanges.getValue(), Boolean.TRUE) ? R.menu.event_profile_edit_login_changed :
		R.menu.event_profile_edit_login_unchanged, menu);
		return;
	}
	
	@Override
	public View onCreateView(
			final LayoutInflater inflater,
			final ViewGroup container,
			final Bundle savedInstanceState
	) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// Inflated without a parent, so the root is not attached and no layout params from
		// container are applied.
		View rootView = this.getLayoutInflater().inflate(R.layout.event_profile_edit_login_fragment, null, false);
		// Tracks the id of the view being looked up, for the error message
		int id = R.id.email;
		TextView email = (TextView) ViewBindings.findChildViewById(rootView, R.id.email);
		if (email != null) {
			id = R.id.main;
			LinearLayout main = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.main);
			if (main != null) {
				id = R.id.password_current;
				TextInputEditText passwordCurrent = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.password_current);
				if (passwordCurrent != null) {
					id = R.id.password_current_layout;
					TextInputLayout passwordCurrentLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.password_current_layout);
					if (passwordCurrentLayout != null) {
						id = R.id.password_new1;
						TextInputEditText passwordNew1 = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.password_new1);
						if (passwordNew1 != null) {
							id = R.id.password_new1_layout;
							TextInputLayout passwordNew1Layout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.password_new1_layout);
							if (passwordNew1Layout != null) {
								id = R.id.password_new2;
								TextInputEditText passwordNew2 = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.password_new2);
								if (passwordNew2 != null) {
									id = R.id.password_new2_layout;
									TextInputLayout passwordNew2Layout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.password_new2_layout);
									if (passwordNew2Layout != null) {
										// All eight views were found; the root is cast to
										// ScrollView, so the layout's root element must be one.
										binding = new EditGeneralBinding((ScrollView) rootView, email, main, passwordCurrent, passwordCurrentLayout, passwordNew1, passwordNew1Layout, passwordNew2, passwordNew2Layout);
										// Enables onCreateOptionsMenu and onOptionsItemSelected
										// for this fragment.
										this.setHasOptionsMenu(true);
										ScrollView root = null;
										if (this.binding != null) {
											// The binding class is shared by several layouts
											switch (binding.variant) {
												case 1:
													root = (ScrollView) binding.root;
													break;
												default:
													root = (ScrollView) binding.root;
													break;
											}
										}
										return root;
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached when any required view is missing; id then holds the last id looked up, so if
		// password_new1 is absent, the message names password_new1.
		String resourceName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		Intrinsics.checkNotNullParameter(item, "item");
		final boolean handled;
		if (item.getItemId() == R.id.save) {
			final Context context = this.getContext();
			final View view = this.getView();
			if (context != null && view != null)
				KeyboardUtils.hideKeyboard(context, view);
			
			EditLoginViewModel viewModel = this.getViewModel();
			// The same eventDomain that onViewCreated passes to loading is passed to the save
			// block.
			String eventDomain = ((MyPointsFragmentArgs)this.navArgs.getValue()).eventDomain;
			// liveData runs SaveLoginBlock on the IO dispatcher once it is observed, and keeps it
			// running for 5000 ms after the observer goes inactive before cancelling. A fresh
			// LiveData is built on each tap, so every tap starts its own save. The view lifecycle
			// owner stops delivery once the view is destroyed.
			CoroutineLiveDataKt.liveData(Dispatchers.getIO(), 5000L, new SaveLoginBlock(viewModel, eventDomain, null)).observe(
					this.getViewLifecycleOwner(),
					new EditLoginObserver(this, 0)
			);
			// Returning true marks the save item as consumed.
			handled = true;
		} else
			handled = super.onOptionsItemSelected(item);
		
		return handled;
	}
	
	@Override
	public void onViewCreated(
			final View view,
			final Bundle bundle
	) {
		Intrinsics.checkNotNullParameter(view, "view");
		if (this.binding != null) {
			TextInputEditText passwordCurrentEdit = (TextInputEditText)binding.passwordCurrent;
			if (passwordCurrentEdit != null) {
				// Each listener writes its field's text into the matching slot of the view model's
				// displayed data on every change.
				EditTextKt.setOnTextChanged(passwordCurrentEdit,
						new PasswordCurrentListener());
			}
		}
		
		if (this.binding != null) {
			TextInputEditText passwordNew1Edit = (TextInputEditText)binding.passwordNew1;
			if (passwordNew1Edit != null) {
				EditTextKt.setOnTextChanged(passwordNew1Edit,
						new PasswordNew1Listener());
			}
		}
		
		if (this.binding != null) {
			TextInputEditText passwordNew2Edit = (TextInputEditText)binding.passwordNew2;
			if (passwordNew2Edit != null) {
				EditTextKt.setOnTextChanged(passwordNew2Edit,
						new PasswordNew2Listener());
			}
		}
		
		EditLoginViewModel viewModel = this.getViewModel();
		String eventDomain = ((MyPointsFragmentArgs)this.navArgs.getValue()).eventDomain;
		// Loading starts each time the view is created, including again when the fragment comes
		// back from the back stack; its result goes to the observer tagged 1.
		CoroutineLiveDataKt.liveData(Dispatchers.getIO(), 5000L, new LoadLoginBlock(viewModel, eventDomain, null)).observe(
				this.getViewLifecycleOwner(),
				new EditLoginObserver(this, 1)
		);
		
		// hasChanges and validation use observers tagged 2 and 3; all four observers share one
		// class and differ only by this number.
		this.getViewModel().hasChanges.observe(
				this.getViewLifecycleOwner(),
				new EditLoginObserver(this, 2)
		);
		
		this.getViewModel().validation.observe(
				this.getViewLifecycleOwner(),
				new EditLoginObserver(this, 3)
		);
		
		return;
	}
	
	/**
	 * Each of the three Function1 callbacks handles one password field with the same read, copy
	 * and write of the displayed data, so editing one field keeps the values of the others.
	 */
	class PasswordCurrentListener
			extends Lambda
			implements Function1 {
		
		PasswordCurrentListener() { super(1); }
		
		public Object invoke(Object p1) {
			final String it = (String)p1;
			Intrinsics.checkNotNullParameter(it, "it");
			EditLoginFragment thiz = EditLoginFragment.this;
			EditLoginViewModel thizViewModel = thiz.getViewModel();
			EditLoginData displayedData = thiz.getViewModel().getDisplayedData();
			// Blank input such as "  " is stored as null, and nothing is stored while the
			// displayed data is null. The copy mask 13 (binary 1101) keeps the first, third and
			// fourth fields and replaces only the second with the typed value.
			thizViewModel.setDisplayedData(displayedData != null ? EditLoginData.copy$default(
					displayedData,
					null,
					StringsKt.isBlank(it) ? null : it,
					null, null, 13) : null);
			return Unit.INSTANCE;
		}
	}
	
	class PasswordNew1Listener
			extends Lambda
			implements Function1 {
		PasswordNew1Listener() { super(1); }
		
		public Object invoke(Object p1) {
			final String it = (String)p1;
			Intrinsics.checkNotNullParameter(it, "it");
			EditLoginFragment thiz = EditLoginFragment.this;
			EditLoginViewModel thizViewModel = thiz.getViewModel();
			EditLoginData displayedData = thiz.getViewModel().getDisplayedData();
			// Mask 11 (binary 1011) keeps the other fields and replaces only the third, the first
			// entry of the new password.
			thizViewModel.setDisplayedData(displayedData != null ? EditLoginData.copy$default(
					displayedData,
					null, null,
					StringsKt.isBlank(it) ? null : it,
					null, 11) : null);
			return Unit.INSTANCE;
		}
		
	}
	
	class PasswordNew2Listener
			extends Lambda
			implements Function1 {
		
		PasswordNew2Listener() { super(1); }
		
		public Object invoke(Object p1) {
			final String it = (String)p1;
			Intrinsics.checkNotNullParameter(it, "it");
			EditLoginFragment thiz = EditLoginFragment.this;
			EditLoginViewModel thizViewModel = thiz.getViewModel();
			EditLoginData displayedData = thiz.getViewModel().getDisplayedData();
			// Mask 7 (binary 0111) keeps the first three fields and replaces only the fourth, the
			// repeated new password.
			thizViewModel.setDisplayedData(displayedData != null ? EditLoginData.copy$default(
					displayedData,
					null, null, null,
					StringsKt.isBlank(it) ? null : it, 7) : null);
			return Unit.INSTANCE;
		}
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dropping the binding lets the old views be collected while the fragment stays on the
		// back stack; code that reads it checks for null.
		this.binding = null;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		final FragmentActivity activity = this.getActivity();
		// The title is set only when hosted by ProfileActivity and is left unchanged in any other
		// activity; setting it in onResume restores it whenever this screen returns to the front.
		if (activity instanceof ProfileActivity) {
			final ProfileActivity profileActivity = (ProfileActivity)activity;
			String title = this.getString(R.string.event_profile_edit_login_title);
			profileActivity.setTitles(title, null);
		}
	}
}
