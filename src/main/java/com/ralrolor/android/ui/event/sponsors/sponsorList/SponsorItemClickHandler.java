/*
 * Handles a click on a sponsor row. It reads the sponsor's znid together with the list fragment's
 * session token and event domain, packs them into a Bundle, and navigates from the list to the
 * sponsor details destination.
 */
package com.ralrolor.android.ui.event.sponsors.sponsorList;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import androidx.core.os.BundleKt;

import com.ralrolor.android.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.event.sponsors2.SponsorListData;

public final class SponsorItemClickHandler extends Lambda implements Function1 {
   public final SponsorListFragment fragment;

   @Override
   public Object invoke(Object item) {
      SponsorListData sponsorItem = (SponsorListData) item;
      SponsorListFragment fragment = this.fragment;
      int sponsorZnid = sponsorItem.znid;
      String sessionToken = fragment.sessionToken;
      String eventDomain = fragment.eventDomain;
      NavController controller = NavHostFragment.findNavController(fragment);
      // The details fragment reads eventDomain and sponsorZnid from its nav args under these keys.
      // Both strings are null if the list fragment's host was not a SponsorsActivity.
      Bundle bundle = BundleKt.bundleOf(new Pair("sessionToken", sessionToken), new Pair("eventDomain", eventDomain));
      bundle.putInt("sponsorZnid", sponsorZnid);
      controller.navigate(R.id.action_sponsorListFragment_to_eventSponsorDetailsFragment, bundle);
      // Function1 must return a value, so Unit is returned.
      return Unit.INSTANCE;
   }

   public SponsorItemClickHandler(SponsorListFragment fragment) {
      super(1);
      this.fragment = fragment;
   }
}
