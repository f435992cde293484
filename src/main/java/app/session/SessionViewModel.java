package app.session;

import androidx.lifecycle.l0_2;

/**
 * Declares no state or behaviour of its own.
 */
public final class SessionViewModel extends l0_2 {}
