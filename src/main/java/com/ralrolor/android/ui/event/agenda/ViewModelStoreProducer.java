package com.ralrolor.android.ui.event.agenda;

import androidx.lifecycle.o0_2;
import androidx.lifecycle.p0_2;

import ic.a_2;

import jc.i_2;

// Returns the view model store of the owner produced by the wrapped function.
public final class ViewModelStoreProducer extends i_2 implements a_2 {

  public final a_2 fragment;

  @Override
  public final Object invoke() {
    // The cast assumes the producer yields a p0_2. Any other object throws ClassCastException.
    o0_2 store = ((p0_2) (fragment.invoke())).getViewModelStore();
    hc.a_2.i(store, "ownerProducer().viewModelStore");
    return store;
  }

  public ViewModelStoreProducer(a_2 $fn) {
    super(0);
    this.fragment = $fn;
  }
}
