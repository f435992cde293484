/*
 * Builds a new MyPointsAdapter on every invoke; the shared INSTANCE is handed to a lazy, which
 * calls it once and caches the result.
 */
package com.ralrolor.android.ui.event.leaderboard.myPoints;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.mypoints.MyPointsAdapter;

public final class AdapterProvider extends Lambda implements Function0 {
    public static final AdapterProvider INSTANCE = new AdapterProvider();

    @Override
    public Object invoke() {
        return new MyPointsAdapter();
    }

    public AdapterProvider() {
        super(0);
    }
}
