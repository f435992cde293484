/*
 * Shows the event's days in a pull-to-refresh list and passes a tap on a day to DayClickListener.
 * onCreateView inflates the layout and binds its views into a DayListBinding, failing with the ID
 * of the first required view it cannot find. onViewCreated then wires the adapter, the my-agenda
 * card's click handler, the refresh gesture and two LiveData observers tied to the view lifecycle.
 * Last, it hands the event domain to the view model and starts loading. The binding exists only
 * from onCreateView until onDestroyView, so each read of it is null-checked.
 */
package com.ralrolor.android.ui.event.agenda.dayList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.activation.ClickHandler;

import agenda.day.DayListAdapter;
import agenda.day.DayListFragmentArgs;
import agenda.day.DayListRefreshListener;
import agenda.day.DayListViewModel;

import com.ralrolor.android.R;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import databinding.DayListBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DayListFragment extends Fragment {

  /**
   * Scoped to this fragment's own store, so the view model survives view recreation while the
   * fragment stays on the back stack, and it is cleared when the fragment is destroyed.
   */
  public final Lazy viewModel$delegate =
      FragmentViewModelLazyKt.createViewModelLazy(
          this,
          Reflection.getOrCreateKotlinClass(DayListViewModel.class),
          new ViewModelStoreProducer(new com.ralrolor.android.ui.event.agenda.dayList.FragmentProvider(this)),
          null);

  public final NavArgsLazy navArgs$delegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(
      DayListFragmentArgs.class
  ), new ArgumentsProvider(this));

  /**
   * Created on its first read and kept for the fragment's lifetime, so the same adapter is
   * attached to each new RecyclerView. Its DayClickListener holds this fragment.
   */
  public final Lazy adapter$delegate = LazyKt.lazy(new AdapterFactory());

  public DayListBinding binding;

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The fragment can outlive its view while on the back stack, so view references are dropped
    // once the view is gone.
    binding = null;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View rootView = getLayoutInflater().inflate(R.layout.event_agenda_day_list_fragment, null, false);
    // i records the ID being checked, so the error names the first missing view. If main is found
    // but my_agenda is not, the message names my_agenda.
    int i = R.id.main;
    ConstraintLayout main = ViewBindings.findChildViewById(rootView, R.id.main);
    if (main != null) {
      i = R.id.my_agenda;
      MaterialCardView myAgenda = ViewBindings.findChildViewById(rootView, R.id.my_agenda);
      if (myAgenda != null) {
        i = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        if (recyclerView != null) {
          // The inflated root is itself the SwipeRefreshLayout, and it is passed twice: as the
          // binding root and as the swipe-refresh field.
          final SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;
          binding = new DayListBinding(swipeRefresh, main, myAgenda, recyclerView, swipeRefresh);
          return swipeRefresh;
        }
      }
    }
    String concat = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(i));
    throw new NullPointerException(concat);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");

    DayListBinding tmp = binding;
    RecyclerView recyclerView = tmp == null
        ? null : (RecyclerView)tmp.recyclerView;

    if (recyclerView != null) recyclerView.setAdapter((DayListAdapter) adapter$delegate.getValue());

    tmp = binding;

    FrameLayout frameLayout = tmp == null
        ? null : (MaterialCardView)tmp.myAgenda;

    if (frameLayout != null) frameLayout.setOnClickListener(new ClickHandler(this));

    tmp = binding;
    SwipeRefreshLayout swipeRefreshLayout = tmp == null
        ? null : (SwipeRefreshLayout)tmp.swipeRefreshLayout;

    // Three ARGB color ints that the refresh spinner cycles through.
    if (swipeRefreshLayout != null) swipeRefreshLayout.setColorSchemeColors(-65536, -256, -16776961);

    tmp = binding;

    swipeRefreshLayout = tmp == null
        ? null : (SwipeRefreshLayout)tmp.swipeRefreshLayout;

    // The same listener class is used three times in this method, with int 0 here, 2 for days and
    // 1 for loading.
    if (swipeRefreshLayout != null)
      swipeRefreshLayout.setOnRefreshListener(new DayListRefreshListener(this, 0));

    // Observing with the view lifecycle owner stops the updates with the view, and it avoids
    // stacking duplicate observers when the view is recreated.
    this.getViewModel().days.observe(getViewLifecycleOwner(), new DayListRefreshListener(this, 2));

    this.getViewModel().loading.observe(getViewLifecycleOwner(), new DayListRefreshListener(this, 1));


    final DayListViewModel viewModel = this.getViewModel();
    final String eventDomain = getArgs().eventDomain;
    Objects.requireNonNull(viewModel);
    Intrinsics.checkNotNullParameter(eventDomain, "domain");
    // This runs on every view creation, so returning to this screen sets the domain again and
    // requests the days again.
    viewModel.domain = eventDomain;
    viewModel.load();
  }

  /**
   * NavArgsLazy parses the args once and caches them. DayClickListener also reads them to pass the
   * token and domain on to the session list.
   */
  public final DayListFragmentArgs getArgs() {
    return (DayListFragmentArgs) this.navArgs$delegate.getValue();
  }

  public final DayListViewModel getViewModel() {
    return (DayListViewModel) viewModel$delegate.getValue();
  }

  public static final int DEFAULT_VALUE = 0;

  // Builds the day adapter whose item clicks open the session list.
  final class AdapterFactory extends Lambda implements Function0 {

    public final Object invoke() {
      return new DayListAdapter(new DayClickListener(DayListFragment.this));
    }

    public AdapterFactory() {
      super(0);
    }
  }
}
