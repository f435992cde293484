/*
 * Declares a view model with no state or behaviour.
 */
package app.qrscan;

import androidx.lifecycle.ViewModel;

public final class ScanStateViewModel extends ViewModel {

  public ScanStateViewModel() {
  }
}
