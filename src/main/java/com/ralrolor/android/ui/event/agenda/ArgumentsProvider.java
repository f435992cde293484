package com.ralrolor.android.ui.event.agenda;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.m_2;

import ic.a_2;

import jc.i_2;

// Supplies the fragment's arguments bundle to the nav args lazy.
public final class ArgumentsProvider extends i_2 implements a_2 {

  public final Fragment fragment;

  /**
   * A fragment started without arguments fails here with IllegalStateException, and the message
   * names that fragment.
   */
  @Override
  public final Object invoke() {
    final Bundle arguments = fragment.getArguments();
    if (arguments != null) return arguments;

    throw new IllegalStateException(m_2.a(android.support.v4.media.a_2.a("Fragment "), fragment,
        " has null arguments"));
  }

  public ArgumentsProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
