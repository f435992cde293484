/*
 * Turns a function that yields a ViewModelStoreOwner into one that yields that owner's
 * ViewModelStore. The store is looked up on every invoke, and the cast fails with
 * ClassCastException if the producer returns anything else.
 */
package com.ralrolor.android.ui.event.sponsors.sponsorList;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SponsorListFragment$StoreProducer extends Lambda implements Function0 {
   public final Function0 producer;

   @Override
   public Object invoke() {
      ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.producer.invoke()).getViewModelStore();
      return viewModelStore;
   }

   public SponsorListFragment$StoreProducer(Function0 producer) {
      super(0);
      this.producer = producer;
   }
}
