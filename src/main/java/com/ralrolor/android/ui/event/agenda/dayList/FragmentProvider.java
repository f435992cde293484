package com.ralrolor.android.ui.event.agenda.dayList;

import androidx.fragment.app.Fragment;

import ic.a_2;

import jc.i_2;

// Supplies the fragment itself as the view model store owner.
public final class FragmentProvider extends i_2 implements a_2 {

  public final Fragment fragment;

  @Override
  public final Object invoke() {
    // Returns the wrapped fragment on every call, so view models are kept in that fragment's own
    // store.
    return fragment;
  }

  public FragmentProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
