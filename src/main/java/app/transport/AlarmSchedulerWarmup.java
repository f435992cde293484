package app.transport;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

/**
 * Holds no state, so the single INSTANCE serves every caller.
 */
public final class AlarmSchedulerWarmup implements Runnable {

  public static final AlarmSchedulerWarmup INSTANCE;

  @Override
  public void run() {
    // Only reads the field; the value is not used.
    int flags = AlarmManagerSchedulerBroadcastReceiver.a;
  }

  static {
    INSTANCE = new AlarmSchedulerWarmup();
  }
}
