/*
 * Supplies a fragment's argument bundle on demand as a no-argument function, throwing
 * IllegalStateException instead of returning null when the fragment has no arguments.
 */
package com.ralrolor.android.ui.event.profile.editLogin;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

    public final class ArgumentsProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        public Object invoke() {
            Bundle arguments = this.fragment.getArguments();
            // A missing bundle fails here, when the arguments are first read, rather than later as
            // a null.
            if (arguments == null) {
                throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
            }
            return arguments;
        }

        public ArgumentsProvider(final Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }
