package app.transport;

import com.google.android.datatransport.runtime.TransportContext;

import com.google.firebase.crashlytics.internal.stacktrace.MiddleOutStrategy;
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * Plays two roles, chosen by constructor. Fields are read through casts, so trim on a retry
 * instance, or execute on a trimmer, throws ClassCastException.
 */
public class StackTraceFilter implements SynchronizationGuard.CriticalSection, StackTraceTrimmingStrategy {

  /**
   * The stack trace trimmers, or the uploader when used as a retry section.
   */
  public final Object delegates;

  /**
   * The fallback stack trace trimmer, or the transport context when used as a retry section.
   */
  public final Object fallback;

  /**
   * The max stack trace size, or the attempt number when used as a retry section.
   */
  public final int maxDepth;

  public StackTraceFilter(int maxDepth, StackTraceTrimmingStrategy[] delegates) {
    this.maxDepth = maxDepth;
    this.delegates = delegates;
    this.fallback = new MiddleOutStrategy(maxDepth);
  }

  @Override
  public StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stackTrace) {
    // Traces already within maxDepth are returned unchanged.
    if (stackTrace.length <= maxDepth) {
      return stackTrace;
    }

    StackTraceElement[] result = stackTrace;
    StackTraceTrimmingStrategy[] trimmers = (StackTraceTrimmingStrategy[]) delegates;
    int length = trimmers.length;

    // Stops at the first trimmer whose output fits maxDepth.
    for(int i = 0; i < length; i++) {
      StackTraceTrimmingStrategy delegate = trimmers[i];
      if (result.length <= maxDepth) {
        break;
      }

      result = delegate.getTrimmedStackTrace(stackTrace);
    }

    // Anything still too long is cut by the LimitTrimmer built from maxDepth.
    if (result.length > maxDepth) {
      result = ((MiddleOutStrategy) fallback).getTrimmedStackTrace(result);
    }

    return result;
  }

  @Override
  public Object execute() {
    Uploader runtime = (Uploader) delegates;
    TransportContext transportContext = (TransportContext) fallback;
    int attempt = maxDepth;

    // Schedules the next attempt, e.g. attempt 3 becomes 4.
    runtime.scheduler.schedule(transportContext, attempt + 1);
    return null;
  }

  public StackTraceFilter(Uploader runtime, TransportContext transportContext, int attempt) {
    delegates = runtime;
    fallback = transportContext;
    maxDepth = attempt;
  }
}
