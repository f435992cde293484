/*
 * Zero-argument function that returns the fragment's arguments Bundle so NavArgsLazy can build the
 * typed navigation arguments from it.
 */
package com.ralrolor.android.ui.activation.login;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda
        implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        Bundle localBundle = this.fragment.getArguments();
        // Reading arguments before any were set fails here with IllegalStateException naming the
        // fragment, rather than later with a null Bundle.
        if (localBundle == null) {
            throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
        }
        return localBundle;
    }

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
