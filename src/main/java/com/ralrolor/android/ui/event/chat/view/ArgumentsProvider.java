package com.ralrolor.android.ui.event.chat.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.m_2;

import functions.Function0;

import runtime.Lambda;

/**
 * Supplies the fragment's arguments. A missing bundle throws IllegalStateException naming the
 * fragment rather than returning null.
 */
public final class ArgumentsProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    @Override
    public Object invoke() {
        Bundle bundle = this.fragment.getArguments();

        if (bundle != null) {
            return bundle;
        } else {
            throw new IllegalStateException(m_2.a(android.support.v4.media.a_2.a("Fragment "), fragment,
                    " has null arguments"));
        }
    }

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
