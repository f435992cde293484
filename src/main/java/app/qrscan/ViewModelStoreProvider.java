/*
 * Wraps a producer function as a zero-argument Kotlin function. On each invoke it calls the
 * producer, casts the result to ViewModelStoreOwner and returns that owner's ViewModelStore. A
 * result that is not an owner fails the cast, and a null store fails checkNotNullExpressionValue.
 */
package app.qrscan;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

  public final Function0 ownerProducer;

  @Override
  public Object invoke() {
    ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke())
        .getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
    return viewModelStore;
  }

  public ViewModelStoreProvider(Function0 ownerProducer) {
    super(0);
    this.ownerProducer = ownerProducer;
  }
}
