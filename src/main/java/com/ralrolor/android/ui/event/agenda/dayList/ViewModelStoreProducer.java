/*
 * Adapts DayListFragment's owner producer into the ViewModelStore producer that
 * createViewModelLazy needs. Each invocation calls the wrapped function, casts its result to
 * ViewModelStoreOwner and returns that owner's store, so a result that is not an owner throws
 * ClassCastException.
 */
package com.ralrolor.android.ui.event.agenda.dayList;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

// Returns the view model store of the owner produced by the wrapped function.
public final class ViewModelStoreProducer extends Lambda implements Function0 {

  public final Function0 fragment;

  @Override
  public final Object invoke() {
    ViewModelStore store = ((ViewModelStoreOwner) (fragment.invoke())).getViewModelStore();
    // A null store from the owner fails here with NullPointerException that carries this
    // expression text.
    Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
    return store;
  }

  public ViewModelStoreProducer(Function0 $fn) {
    super(0);
    this.fragment = $fn;
  }
}
