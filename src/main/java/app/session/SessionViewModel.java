/*
 * A ViewModel with no state or behaviour of its own.
 */
package app.session;

import androidx.lifecycle.ViewModel;

public final class SessionViewModel extends ViewModel {}
