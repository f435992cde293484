/*
 * Returns the fragment given at construction, acting as the owner producer that
 * ViewModelStoreProvider calls.
 */
package com.ralrolor.android.ui.event.chat.view;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);

        this.fragment = fragment;
    }
}
