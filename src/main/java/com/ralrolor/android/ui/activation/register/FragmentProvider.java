package com.ralrolor.android.ui.activation.register;

import androidx.fragment.app.Fragment;

import ic.a_2;

import jc.i_2;

/**
 * supplies this fragment as the owner whose ViewModelStore holds the view model
 */
public final class FragmentProvider extends i_2
        implements a_2 {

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
