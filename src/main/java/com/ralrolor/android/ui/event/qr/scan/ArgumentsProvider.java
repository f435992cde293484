/*
 * Supplies a fragment's arguments Bundle on demand and fails loudly when there is none.
 * QrScanFragment hands it to NavArgsLazy, which builds the navigation arguments from that Bundle.
 */
package com.ralrolor.android.ui.event.qr.scan;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** A simple provider of arguments bundle by given fragment. */
public final class ArgumentsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        Fragment argumentsOwner = fragment;
        Bundle arguments = argumentsOwner.getArguments();
        // A fragment created without arguments cannot produce navigation args, so this throws
        // IllegalStateException instead of returning null.
        if (arguments == null) {
            throw new IllegalStateException(new StringBuilder().append("Fragment ")
                    .append(fragment).append(" has null arguments").toString());
        }
        return arguments;
    }

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
