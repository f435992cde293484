/*
 * Supplies the fragment's arguments Bundle when invoked, throwing IllegalStateException instead of
 * returning null when the fragment has none. The details fragment hands it to NavArgsLazy, so the
 * Bundle is read only on first access.
 */
package com.ralrolor.android.ui.event.sponsors.sponsorDetails;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SponsorDetailsFragment$ArgumentsProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   @Override
   public Object invoke() {
      Bundle arguments = this.fragment.getArguments();
      if (arguments == null) {
         throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
      } else {
         return arguments;
      }
   }

   public SponsorDetailsFragment$ArgumentsProvider(Fragment fragment) {
      // Arity 0 matches Function0, because invoke takes no parameters.
      super(0);
      this.fragment = fragment;
   }
}
