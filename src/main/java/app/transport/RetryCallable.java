/*
 * Applies a backend response to stored events inside a SynchronizationGuard critical section,
 * using the Uploader's event store, scheduler and clock. A transient error keeps the events and
 * schedules another try with the attempt number raised by one. Any other status passes the events
 * to recordSuccess. On OK it records the next allowed call time, and it reschedules from attempt 1
 * if events remain.
 */
package app.transport;

import com.google.android.datatransport.runtime.backends.BackendResponse;

import com.google.android.datatransport.runtime.TransportContext;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class RetryCallable implements SynchronizationGuard.CriticalSection {

  public final Uploader runtime;

  public final BackendResponse response;

  public final Iterable events;

  public final TransportContext transportContext;

  public final int attempt;

  public RetryCallable(Uploader runtime, BackendResponse response,
                       Iterable events, TransportContext transportContext, int attempt) {
    this.runtime = runtime;
    this.response = response;
    this.events = events;
    this.transportContext = transportContext;
    this.attempt = attempt;
  }

  @Override
  public final Object execute() {
    Uploader runtime = this.runtime;
    BackendResponse response = this.response;
    Iterable events = this.events;
    TransportContext transportContext = this.transportContext;
    int attempt = this.attempt;

    if (response.getStatus() == BackendResponse.Status.TRANSIENT_ERROR) {
      runtime.eventStore.recordFailure(events);
      // Example: a transient failure at attempt 2 schedules attempt 3 for the same context.
      runtime.scheduler.schedule(transportContext, attempt + 1);
    } else {
      // Statuses other than TRANSIENT_ERROR also reach recordSuccess, so those events are not
      // retried.
      runtime.eventStore.recordSuccess(events);

      if (response.getStatus() == BackendResponse.Status.OK) {
        EventStore store = runtime.eventStore;
        long nowMs = runtime.clock.getTime();
        // The wait is added to the current clock time: 10000 ms now plus a 5000 ms wait stores
        // 15000.
        store.recordNextCallTime(transportContext, response.getNextRequestWaitMillis() + nowMs);
      }

      if (runtime.eventStore.hasPendingEventsFor(transportContext)) {
        // Remaining events start a fresh schedule at attempt 1, with true as the third argument.
        runtime.scheduler.schedule(transportContext, 1, true);
      }
    }

    return null;
  }
}
