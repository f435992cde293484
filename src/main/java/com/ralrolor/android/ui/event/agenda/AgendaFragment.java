package com.ralrolor.android.ui.event.agenda;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.k0_2;
import androidx.fragment.app.x_2;
import androidx.navigation.e_2;

import app.agenda.AgendaFragmentArgs;
import app.agenda.AgendaViewModel;

import agenda.day.DayListFragmentArgs;

import com.ralrolor.android.R;
import com.ralrolor.android.ui.event.agenda.dayList.DayListFragment;
import com.ralrolor.android.ui.event.agenda.sessionDetails.SessionDetailsFragment;

import hc.a_2;

import java.util.Objects;

import jc.w_2;

import app.sessiondetails.SessionDetailsFragmentArgs;

import xb.f_2;

/**
 * Hosts the agenda screens in one container. The day list starts there, and session details are
 * later handed to the same container.
 */
public final class AgendaFragment extends Fragment {

  /**
   * The view model lives in this fragment's own view model store, which FragmentProvider and
   * ViewModelStoreProducer supply.
   */
  public final f_2 viewModel$delegate =
      k0_2.a(
          this,
          w_2.a(AgendaViewModel.class),
          new ViewModelStoreProducer(new FragmentProvider(this)),
          null);

  /**
   * The nav args come from this fragment's arguments bundle. If no arguments were set,
   * ArgumentsProvider throws IllegalStateException.
   */
  public final e_2 navArgs$delegate = new e_2<>(w_2.a(
      AgendaFragmentArgs.class
  ), new ArgumentsProvider(this));

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    a_2.j(inflater, "inflater");
    // Inflated without a parent. The root must be a FragmentContainerView, or the cast below
    // throws ClassCastException.
    View rootView = getLayoutInflater().inflate(R.layout.event_agenda_fragment, null, false);
    Objects.requireNonNull(rootView, "rootView");
    return (FragmentContainerView) rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    a_2.j(view, "view");

    // This is the first read of the nav args, so a fragment created without arguments fails here.
    String sessionToken = ((AgendaFragmentArgs) navArgs$delegate.getValue()).sessionToken;
    String eventDomain = ((AgendaFragmentArgs) navArgs$delegate.getValue()).eventDomain;

    // The day list is the first screen shown inside the agenda container.
    final DayListFragmentArgs args = new DayListFragmentArgs(sessionToken, eventDomain);
    final Fragment fragment = new DayListFragment();
    final Bundle bundle = new Bundle();
    // The keys mirror the DayListFragmentArgs field names.
    bundle.putString("sessionToken", args.sessionToken);
    bundle.putString("eventDomain", args.eventDomain);
    fragment.setArguments(bundle);

    // Runs on every view creation, so each new view gets a fresh DayListFragment in a new
    // transaction.
    final x_2 fm = getChildFragmentManager();
    androidx.fragment.app.a_2 ft = new androidx.fragment.app.a_2(fm);
    ft.f(R.id_2.event_agenda_nav_host_fragment, fragment);
    ft.c(null);
    ft.d();
  }

  /**
   * Opens one session in the agenda container. sessionZnid is stored as an int under the key
   * "sessionZnid".
   */
  public final void showSessionDetails(String sessionToken,
                                       String eventDomain,
                                       int sessionZnid) {

    a_2.j(sessionToken, "sessionToken");
    a_2.j(eventDomain, "eventDomain");

    final SessionDetailsFragmentArgs args =
        new SessionDetailsFragmentArgs(sessionToken, eventDomain, sessionZnid);
    final Fragment fragment = new SessionDetailsFragment();
    final Bundle bundle = new Bundle();
    bundle.putString("sessionToken", args.sessionToken);
    bundle.putString("eventDomain", args.eventDomain);
    bundle.putInt("sessionZnid", args.sessionZnid);
    fragment.setArguments(bundle);

    final x_2 fm = getChildFragmentManager();
    androidx.fragment.app.a_2 ft = new androidx.fragment.app.a_2(fm);
    ft.f(R.id_2.event_agenda_nav_host_fragment, fragment);
    ft.c(null);
    ft.d();
  }
}
