/*
 * Function0 used by DayListFragment's NavArgsLazy to get the arguments Bundle that the fragment's
 * creator set. If none was set, it throws IllegalStateException with the fragment's toString in
 * the message.
 */
package com.ralrolor.android.ui.event.agenda.dayList;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Supplies the fragment's arguments bundle to the nav args lazy.
public final class ArgumentsProvider extends Lambda implements Function0 {

  public final Fragment fragment;

  @Override
  public final Object invoke() {
    final Bundle arguments = fragment.getArguments();
    if (arguments != null) return arguments;

    throw new IllegalStateException(new StringBuilder("Fragment ").append(fragment).append(
        " has null arguments").toString());
  }

  public ArgumentsProvider(Fragment fragment) {
    // Arity 0 marks a function that takes no parameters.
    super(0);
    this.fragment = fragment;
  }
}
