/*
 * Zero-argument function that asks the wrapped producer for its owner and returns that owner's
 * ViewModelStore, the place where the lazily created view model is kept.
 */
package com.ralrolor.android.ui.activation.forgotCode;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda
        implements Function0 {

    public final Function0 ownerProducer;

    @Override
    public final Object invoke() {
        // The produced object must be a ViewModelStoreOwner or the cast throws; a null store fails
        // the check with this message.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
