/*
 * Creates one Repository and keeps it for as long as this view model lives.
 */
package app.qrscan;

import androidx.lifecycle.ViewModel;

import repository.Repository;

public final class QrScanViewModel extends ViewModel {

  public final Repository eventChannel;

  public QrScanViewModel() {
    eventChannel = new Repository();
  }
}
