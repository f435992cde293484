/*
 * Hosts the event agenda as a container screen: it inflates a layout whose root is a
 * FragmentContainerView and swaps child screens into the container with id
 * event_agenda_nav_host_fragment through its child fragment manager. On view creation it reads
 * sessionToken and eventDomain from its navigation arguments and places a DayListFragment there if
 * the container is still empty. showSessionDetails later replaces the content with a
 * SessionDetailsFragment, and DayClickListener in the day list uses the same container for the
 * session list. Every swap is a replace added to the back stack, so popping it steps back through
 * the screens shown.
 */
package com.ralrolor.android.ui.event.agenda;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavArgsLazy;

import app.agenda.AgendaFragmentArgs;
import app.agenda.AgendaViewModel;

import agenda.day.DayListFragmentArgs;

import com.ralrolor.android.R;
import com.ralrolor.android.ui.event.agenda.dayList.DayListFragment;
import com.ralrolor.android.ui.event.agenda.sessionDetails.SessionDetailsFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.jvm.internal.Reflection;

import app.sessiondetails.SessionDetailsFragmentArgs;

import kotlin.Lazy;

public final class AgendaFragment extends Fragment {

  /**
   * Scoped to this fragment's own ViewModelStore through FragmentProvider and
   * ViewModelStoreProducer. The null factory producer leaves creation to the fragment's default
   * factory, and nothing is built until the Lazy is first read.
   */
  public final Lazy viewModel =
      FragmentViewModelLazyKt.createViewModelLazy(
          this,
          Reflection.getOrCreateKotlinClass(AgendaViewModel.class),
          new ViewModelStoreProducer(new FragmentProvider(this)),
          null);

  /**
   * Parses AgendaFragmentArgs lazily from the bundle that ArgumentsProvider returns. Reading it on
   * a fragment that has no arguments throws IllegalStateException.
   */
  public final NavArgsLazy navArgs$delegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(
      AgendaFragmentArgs.class
  ), new ArgumentsProvider(this));

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // With a null parent and attachToRoot false, inflate returns the layout root itself for the
    // framework to attach. That root must be a FragmentContainerView, or the cast on the return
    // throws ClassCastException.
    View rootView = getLayoutInflater().inflate(R.layout.event_agenda_fragment, null, false);
    Objects.requireNonNull(rootView, "rootView");
    return (FragmentContainerView) rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");

    // NavArgsLazy parses the bundle on the first read and caches the result, so the second read
    // reuses the same args object.
    String sessionToken = ((AgendaFragmentArgs) navArgs$delegate.getValue()).sessionToken;
    String eventDomain = ((AgendaFragmentArgs) navArgs$delegate.getValue()).eventDomain;

    // The day list is the first screen shown inside the agenda container.
    final DayListFragmentArgs args = new DayListFragmentArgs(sessionToken, eventDomain);
    final Fragment fragment = new DayListFragment();
    final Bundle bundle = new Bundle();
    bundle.putString("sessionToken", args.sessionToken);
    bundle.putString("eventDomain", args.eventDomain);
    fragment.setArguments(bundle);

    // Runs while the container is empty, so the first view gets a fresh DayListFragment in a new
    // transaction.
    final FragmentManager fm = getChildFragmentManager();
    // After recreation the child manager restores its fragments, so a screen already in the
    // container is kept rather than covered by another day list.
    if (fm.findFragmentById(R.id.event_agenda_nav_host_fragment) != null) {
      return;
    }
    FragmentTransaction ft = fm.beginTransaction();
    ft.replace(R.id.event_agenda_nav_host_fragment, fragment);
    // The first screen is also recorded as a back-stack entry, so popping the child back stack can
    // remove it and leave the container empty.
    ft.addToBackStack(null);
    ft.commit();
  }

  /**
   * Replaces whatever screen is in the shared container with one session's details. sessionZnid
   * travels as an int under the key sessionZnid, next to the token and domain strings. Each call
   * adds a back-stack entry, so popping returns to the screen that was shown before.
   */
  public final void showSessionDetails(String sessionToken,
                                       String eventDomain,
                                       int sessionZnid) {

    Intrinsics.checkNotNullParameter(sessionToken, "sessionToken");
    Intrinsics.checkNotNullParameter(eventDomain, "eventDomain");

    final SessionDetailsFragmentArgs args =
        new SessionDetailsFragmentArgs(sessionToken, eventDomain, sessionZnid);
    final Fragment fragment = new SessionDetailsFragment();
    final Bundle bundle = new Bundle();
    bundle.putString("sessionToken", args.sessionToken);
    bundle.putString("eventDomain", args.eventDomain);
    bundle.putInt("sessionZnid", args.sessionZnid);
    fragment.setArguments(bundle);

    final FragmentManager fm = getChildFragmentManager();
    FragmentTransaction ft = fm.beginTransaction();
    ft.replace(R.id.event_agenda_nav_host_fragment, fragment);
    ft.addToBackStack(null);
    ft.commit();
  }
}
