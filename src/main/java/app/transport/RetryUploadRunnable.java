/*
 * Drives one upload try for a transport context. Under the Uploader's guard it first runs the
 * event store's cleanUp. It then uploads if the device reports a connected network; otherwise it
 * schedules the next attempt inside another critical section. A SynchronizationException from the
 * guard schedules the next attempt directly, and onComplete runs in every case.
 */
package app.transport;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.TransportContext;

import java.util.Objects;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;


public final class RetryUploadRunnable implements Runnable {

  public final Uploader runtime;

  public final TransportContext event;

  public final int attempt;

  public final Runnable onComplete;

  public RetryUploadRunnable(Uploader runtime, TransportContext event, int attempt,
                      Runnable onComplete) {
    this.runtime = runtime;
    this.event = event;
    this.attempt = attempt;
    this.onComplete = onComplete;
  }

  @Override
  public void run() {
    Uploader runtime = this.runtime;
    TransportContext event = this.event;
    int attempt = this.attempt;
    Runnable onComplete = this.onComplete;

    try {
      SynchronizationGuard guard = runtime.guard;
      EventStore eventStore = runtime.eventStore;
      Objects.requireNonNull(eventStore);
      // cleanUp runs as a critical section through the method reference, before any connectivity
      // check.
      guard.runCriticalSection(eventStore::cleanUp);

      // "connectivity" is the Context.CONNECTIVITY_SERVICE name; a null active network info counts
      // as offline.
      Object systemService = runtime.context.getSystemService("connectivity");
      ConnectivityManager activeNetwork = (ConnectivityManager) systemService;
      NetworkInfo activeNetworkInfo = activeNetwork.getActiveNetworkInfo();
      boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();

      if (connected) {
        runtime.upload(event, attempt);
      } else {
        // StackTraceFilter's three-argument constructor makes it a critical section that schedules
        // attempt + 1, so the retry is registered while the guard is held.
        runtime.guard.runCriticalSection(new StackTraceFilter(runtime, event, attempt));
      }
    } catch (SynchronizationException e) {
      // A guard failure from either runCriticalSection call lands here and still moves on to the
      // next attempt.
      runtime.scheduler.schedule(event, attempt + 1);
    } finally {
      // Runs even when an unchecked exception escapes, so the caller's completion hook is never
      // skipped.
      onComplete.run();
    }
  }
}
