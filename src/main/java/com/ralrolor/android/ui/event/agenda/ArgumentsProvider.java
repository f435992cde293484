/*
 * Function0 that hands AgendaFragment's NavArgsLazy the fragment's arguments Bundle. It fails fast
 * with an IllegalStateException that names the fragment when no arguments were set, instead of
 * returning null.
 */
package com.ralrolor.android.ui.event.agenda;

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
    // Arity 0 tells Kotlin's Lambda base that this function takes no parameters.
    super(0);
    this.fragment = fragment;
  }
}
