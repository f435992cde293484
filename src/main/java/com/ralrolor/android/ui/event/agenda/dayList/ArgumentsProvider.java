package com.ralrolor.android.ui.event.agenda.dayList;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.m_2;

import ic.a_2;

import jc.i_2;

// Supplies the fragment's arguments bundle to the nav args lazy.
public final class ArgumentsProvider extends i_2 implements a_2 {

  public final Fragment fragment;

  @Override
  public final Object invoke() {
    // Null arguments end here in an IllegalStateException that names the fragment, instead of
    // surfacing later as missing values.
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
