package com.ralrolor.android.ui.activation.login;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import ic.a_2;

import jc.i_2;

/**
 * resolves the store on each invoke; ownerProducer must return a ViewModelStoreOwner or the cast
 * throws ClassCastException
 */
public final class ViewModelStoreProvider extends i_2
        implements a_2 {
    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        hc.a_2.i(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public final a_2 ownerProducer;

    public ViewModelStoreProvider(a_2 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
