package com.ralrolor.android.ui.event.chat.view;

import androidx.lifecycle.o0_2;
import androidx.lifecycle.p0_2;

import functions.Function0;

import runtime.Lambda;

/**
 * Asks the producer for the owner on each call, then returns that owner's view model store.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    @Override
    public Object invoke() {
        o0_2 store = ((p0_2) this.ownerProducer.invoke()).getViewModelStore();

        return store;
    }

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);

        this.ownerProducer = ownerProducer;
    }
}
