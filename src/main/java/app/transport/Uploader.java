/*
 * Groups the collaborators of transport-runtime's upload step in public fields so code in this
 * package can read them, and passes each upload to the wrapped library Uploader. It keeps no state
 * of its own beyond these references.
 */
package app.transport;

import android.content.Context;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;

/**
 * The parts of transport-runtime's jobscheduling.Uploader that the upload steps in this package
 * read (private fields in the library); upload hands one attempt to the library's Uploader.
 */
public class Uploader {

  public final Context context;

  /**
   * All of these fields are final and set once by the constructor; the class's own code uses only
   * uploader.
   */
  public final EventStore eventStore;

  public final WorkScheduler scheduler;

  public final SynchronizationGuard guard;

  public final Clock clock;

  /**
   * The name is fully qualified because this class has the same simple name as the library's
   * Uploader.
   */
  public final com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader uploader;

  public Uploader(Context context, EventStore eventStore, WorkScheduler scheduler,
                  SynchronizationGuard guard, Clock clock,
                  com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader uploader) {
    this.context = context;
    this.eventStore = eventStore;
    this.scheduler = scheduler;
    this.guard = guard;
    this.clock = clock;
    this.uploader = uploader;
  }

  /**
   * Sends the context's pending events to its backend and records the outcome.
   */
  public void upload(TransportContext transportContext, int attempt) {
    // The call runs on the caller's thread, and guard, scheduler and clock are not used here. The
    // transport context and attempt number are passed through unchanged.
    uploader.logAndUpdateState(transportContext, attempt);
  }
}
