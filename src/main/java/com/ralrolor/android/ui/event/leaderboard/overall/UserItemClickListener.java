/*
 * A single-argument callback that is handed to the list adapter for user item clicks and holds the
 * fragment it belongs to.
 */
package com.ralrolor.android.ui.event.leaderboard.overall;

import kotlin.jvm.functions.Function1;

import java.util.Objects;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class UserItemClickListener extends Lambda implements Function1 {
    public final OverallListFragment fragment;

    // Clicks on user items have no effect.
    @Override
    public Object invoke(Object userItem) {
        OverallListFragment fragment = this.fragment;
        int initialPosition = OverallListFragment.initialPosition;
        Objects.requireNonNull(fragment);
        // Returns Unit.INSTANCE, which Kotlin callers of a Unit-returning Function1 expect; the
        // requireNonNull above throws if the listener was built with a null fragment.
        return Unit.INSTANCE;
    }

    public UserItemClickListener(OverallListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
