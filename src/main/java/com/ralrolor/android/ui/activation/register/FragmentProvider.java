/*
 * Zero-argument function that returns the fragment given at construction, used as the owner
 * producer for ViewModelStoreProvider.
 */
package com.ralrolor.android.ui.activation.register;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda
        implements Function0 {

    public final Fragment fragment;

    @Override
    public final Object invoke() {
        return this.fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
