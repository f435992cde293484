/*
 * Supplies the held fragment's arguments Bundle to a navigation-argument lazy when invoked. If no
 * arguments were set, it throws IllegalStateException with the fragment in the message rather than
 * returning null.
 */
package com.ralrolor.android.ui.event.leaderboard.overall;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
        return arguments;
    }

    public ArgumentsProvider(Fragment fragment) {
        // Arity 0 tells the Kotlin runtime that this function takes no parameters.
        super(0);
        this.fragment = fragment;
    }
}
