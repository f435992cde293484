/*
 * Supplies the chat view fragment's arguments bundle on demand as a Kotlin no-argument function,
 * for NavArgsLazy to parse into ChatViewArgs.
 */
package com.ralrolor.android.ui.event.chat.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    @Override
    public Object invoke() {
        Bundle bundle = this.fragment.getArguments();

        if (bundle != null) {
            return bundle;
        } else {
            // NavArgsLazy calls this on the first args read, so a fragment created without
            // setArguments fails here with the fragment named.
            throw new IllegalStateException(new StringBuilder("Fragment ").append(fragment).append(
                    " has null arguments").toString());
        }
    }

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
