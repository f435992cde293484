package com.ralrolor.android.ui.event.agenda;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Supplies the fragment itself as the view model store owner.
public final class FragmentProvider extends Lambda implements Function0 {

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
