package app.transport;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

/**
 * Holds no state, so the single INSTANCE serves every caller.
 */
public final class AlarmSchedulerWarmup implements Runnable {

  public static final AlarmSchedulerWarmup INSTANCE;

  @Override
  public void run() {
    // Do nothing: the receiver's upload needs no callback.
  }

  static {
    INSTANCE = new AlarmSchedulerWarmup();
  }
}
