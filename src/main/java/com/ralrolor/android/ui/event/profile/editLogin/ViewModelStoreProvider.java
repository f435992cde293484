/*
 * Turns a function that produces an owner into one that produces a ViewModelStore: each invoke
 * calls the wrapped producer, casts its result to ViewModelStoreOwner and returns that owner's
 * store.
 */
package com.ralrolor.android.ui.event.profile.editLogin;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

    public final class ViewModelStoreProvider
            extends Lambda
            implements Function0 {
        public final Function0 ownerProvider;

        public ViewModelStoreProvider(Function0 ownerProducer) {
            super(0);
            this.ownerProvider = ownerProducer;
        }

        public ViewModelStore invoke() {
            ViewModelStore viewModelStore = ( (ViewModelStoreOwner)this.ownerProvider.invoke()).getViewModelStore();
            // A null store fails here with a Kotlin null-check exception instead of being passed
            // on to the caller.
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }
    }
