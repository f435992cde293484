package com.ralrolor.android.ui.event.qr.scan;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import jc.i_2;

public final class ViewModelStoreProvider extends i_2 implements ic.a_2 {
    public final ic.a_2 ownerProducer;

    /**
     * The owner is asked for again on each call, and its result must be a ViewModelStoreOwner or
     * the cast fails.
     */
    @Override public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }

    public ViewModelStoreProvider(ic.a_2 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
