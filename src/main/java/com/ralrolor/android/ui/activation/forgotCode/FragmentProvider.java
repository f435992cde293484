package com.ralrolor.android.ui.activation.forgotCode;

import androidx.fragment.app.Fragment;

import ic.a_2;

import jc.i_2;

/**
 * supplies this fragment as the owner whose ViewModelStore holds the view model
 */
public final class FragmentProvider extends i_2
        implements a_2 {
    @Override
    public final Object invoke() {
        return this.fragment;
    }

    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
