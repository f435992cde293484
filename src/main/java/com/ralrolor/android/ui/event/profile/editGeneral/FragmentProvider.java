/*
 * Returns the fragment it was given, so that fragment can act as the ViewModelStoreOwner which
 * ViewModelStoreOwnerProvider asks for when EditGeneralFragment's view model is first requested.
 */
package com.ralrolor.android.ui.event.profile.editGeneral;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
