/*
 * Supplies an activity's launch extras on demand as a no-argument function; ProfileActivity uses
 * it as the argument source for its NavArgsLazy, and it throws IllegalStateException rather than
 * return null.
 */
package com.ralrolor.android.ui.event.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IntentExtrasProvider extends Lambda implements Function0 {
    public final Activity activity;

    public IntentExtrasProvider(Activity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        Intent intent = this.activity.getIntent();
        // A null Intent and an Intent with null extras fail with different messages, each naming
        // the activity, so a missing launch argument shows up on the first read of the arguments.
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                throw new IllegalStateException(new StringBuilder("Activity ").append(this.activity).append(" has null extras in ").append(intent).toString());
            }
            return extras;
        }
        throw new IllegalStateException(new StringBuilder("Activity ").append(this.activity).append(" has a null Intent").toString());
    }
}
