package com.ralrolor.android.ui.event.qr.scan;

import androidx.fragment.app.Fragment;

import jc.i_2;

/**
 * Returns the same fragment on every call and serves as the owner producer for the view model
 * store.
 */
public final class FragmentProvider extends i_2 implements ic.a_2 {
    public final Fragment fragment;

    @Override public Object invoke() {
        return fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
