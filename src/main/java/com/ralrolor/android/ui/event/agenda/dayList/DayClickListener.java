/*
 * Handles a tap on a day by opening that day's session list in the agenda container. The adapter
 * built in DayListFragment calls invoke with the tapped DayItem. The listener finds the enclosing
 * AgendaFragment, builds a SessionListFragment whose bundle carries the day list's sessionToken
 * and eventDomain plus the item's date under the key day, and replaces the container with a
 * back-stack entry. If the day list is not inside an AgendaFragment, the tap does nothing.
 */
package com.ralrolor.android.ui.event.agenda.dayList;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import agenda.day.DayItem;

import agenda.session.SessionListFragmentArgs;

import com.ralrolor.android.R;
import com.ralrolor.android.ui.event.agenda.AgendaFragment;
import com.ralrolor.android.ui.event.agenda.sessionList.SessionListFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import java.io.Serializable;
import java.util.Date;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class DayClickListener extends Lambda implements Function1 {

  public final DayListFragment dayListFragment;

  @Override
  public final Object invoke(Object argument) {
    final DayItem dayItem = (DayItem)argument;
    Intrinsics.checkNotNullParameter(dayItem, "dayItem");
    final DayListFragment dayListFragment = this.dayListFragment;
    final Date day = dayItem.date;
    int defaultValue = DayListFragment.DEFAULT_VALUE;

    Fragment parentFragment = dayListFragment.getParentFragment();

    if (parentFragment instanceof AgendaFragment) parentFragment = (AgendaFragment) parentFragment;
    else parentFragment = null;
    // This is null when there is no parent or the parent is another type, and then the whole
    // branch is skipped.
    final AgendaFragment agendaFragment = (AgendaFragment) parentFragment;
    if (agendaFragment != null) {
      final String sessionToken = dayListFragment.getArgs().sessionToken;
      final String eventDomain = dayListFragment.getArgs().eventDomain;
      Intrinsics.checkNotNullParameter(sessionToken, "sessionToken");
      Intrinsics.checkNotNullParameter(eventDomain, "eventDomain");
      Intrinsics.checkNotNullParameter(day, "day");
      final SessionListFragmentArgs args = new SessionListFragmentArgs(sessionToken, eventDomain, day);
      final Fragment fragment = new SessionListFragment();
      final Bundle bundle = new Bundle();
      bundle.putString("sessionToken", args.sessionToken);
      bundle.putString("eventDomain", args.eventDomain);
      // java.util.Date implements Serializable but not Parcelable, so the first test is false and
      // the date is stored with putSerializable. The exception branch could only be reached by a
      // type that implements neither.
      if (Parcelable.class.isAssignableFrom(Date.class))
        bundle.putParcelable("day", (Parcelable) args.day);
      else if (Serializable.class.isAssignableFrom(Date.class))
        bundle.putSerializable("day", args.day);
      else throw new UnsupportedOperationException(Intrinsics.stringPlus(Date.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));

      fragment.setArguments(bundle);
      // The agenda's child manager owns the container, so the day list itself is replaced and kept
      // on the back stack for the return.
      final FragmentManager fm = agendaFragment.getChildFragmentManager();
      FragmentTransaction ft = fm.beginTransaction();
      ft.replace(R.id.event_agenda_nav_host_fragment, fragment);
      ft.addToBackStack(null);
      ft.commit();
    }
    // Function1 must return a value, and Unit.INSTANCE is returned whether or not a screen was
    // opened.
    return Unit.INSTANCE;
  }

  public DayClickListener(DayListFragment dayListFragment) {
    super(1);
    this.dayListFragment = dayListFragment;
  }
}
