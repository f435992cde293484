/*
 * Returns a fragment's arguments Bundle on demand, as the argument source of the NavArgsLazy in
 * EditGeneralFragment.
 */
package com.ralrolor.android.ui.event.profile.editGeneral;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Bundle arguments = this.fragment.getArguments();
        // Throws instead of returning null, so a fragment opened without arguments fails when its
        // arguments are first read.
        if (arguments == null) {
            throw new IllegalStateException(new StringBuilder("Fragment ").append(this.fragment).append(" has null arguments").toString());
        }
        return arguments;
    }
}
