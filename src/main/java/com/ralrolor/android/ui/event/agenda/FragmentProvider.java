package com.ralrolor.android.ui.event.agenda;

import androidx.fragment.app.Fragment;

import ic.a_2;

import jc.i_2;

// Supplies the fragment itself as the view model store owner.
public final class FragmentProvider extends i_2 implements a_2 {

  public final Fragment fragment;

  /**
   * Returns the same fragment on every call, so view models use that fragment's own store.
   */
  @Override
  public final Object invoke() {
    return fragment;
  }

  public FragmentProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
