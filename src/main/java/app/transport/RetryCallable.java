package app.transport;

import com.google.android.datatransport.runtime.backends.b_2;

import contexts.TransportContext;

import persistence.EventStore;

import synchronization.SyncGuard;

/**
 * Records an upload outcome and schedules what follows.
 */
public final class RetryCallable implements SyncGuard.Section {

  public final Uploader runtime;

  public final b_2 response;

  public final Iterable events;

  public final TransportContext transportContext;

  public final int attempt;

  public RetryCallable(Uploader runtime, b_2 response,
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
    b_2 response = this.response;
    Iterable events = this.events;
    TransportContext transportContext = this.transportContext;
    int attempt = this.attempt;

    // Transient errors mark the events failed and retry with attempt + 1.
    if (response.c() == b_2.a_2.TRANSIENT_ERROR) {
      runtime.eventStore.recordFailure(events);
      runtime.scheduler.schedule(transportContext, attempt + 1);
    } else {
      // Any other result, OK or not, marks the events done, so they are not retried.
      runtime.eventStore.recordSuccess(events);

      // Only OK sets a next call time, offset from the clock's current time.
      if (response.c() == b_2.a_2.OK) {
        EventStore store = runtime.eventStore;
        long nowMs = runtime.clock.getTime();
        store.recordNextCallTime(transportContext, response.b() + nowMs);
      }

      // Events still pending for the context trigger a forced schedule.
      if (runtime.eventStore.hasPendingEventsFor(transportContext)) {
        runtime.scheduler.scheduleForced(transportContext, 1, true);
      }
    }

    return null;
  }
}
