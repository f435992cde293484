/*
 * Wraps one fixed fragment in a no-argument function, so a producer such as ViewModelStoreProvider
 * can fetch it lazily; each invoke returns that same fragment.
 */
package com.ralrolor.android.ui.event.profile.editLogin;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

    public final class FragmentProvider
            extends Lambda
            implements Function0 {
        public final Fragment fragment;

        public FragmentProvider(
                Fragment fragment
        ) {
            super(0);
            this.fragment = fragment;
        }

        public Object invoke() {
                return fragment;
        }
    }
