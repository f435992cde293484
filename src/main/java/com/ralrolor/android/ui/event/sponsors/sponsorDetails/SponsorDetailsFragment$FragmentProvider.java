/*
 * Zero-argument function that returns the fragment it was built with, so the store producer can
 * reach that fragment once the view model is first requested.
 */
package com.ralrolor.android.ui.event.sponsors.sponsorDetails;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SponsorDetailsFragment$FragmentProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   @Override
   public Object invoke() {
      return this.fragment;
   }

   public SponsorDetailsFragment$FragmentProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
