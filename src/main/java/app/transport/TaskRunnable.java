/*
 * Packs ten small deferred tasks into one Runnable. Each constructor fixes kind and the target and
 * argument types, and run switches on kind and casts them back. The tasks finish a job, install a
 * deferred provider, add to a lazy set, deliver an event, request a messaging token, drain
 * cleanable references, complete ML Kit tasks, release a detector reference, run a sequential task
 * and resume a coroutine. Because the fields are untyped, a kind only works with the types its own
 * constructor takes.
 */
package app.transport;

import android.app.job.JobParameters;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_common.zzjs;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.ReferenceQueue;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;

import common.CleanableReference;
import common.DetectorBase;
import common.SequentialRunner;

import components.EmptyHandler;
import components.EmptyProvider;
import components.LazySet;
import components.OptionalProvider;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;

import com.google.mlkit.common.MlKitException;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class TaskRunnable implements Runnable {

  /**
   * Selects the branch in run. Values 0 to 9 come from the constructors, and 9 is handled by the
   * default branch.
   */
  public final int kind;
  public final Object target;
  public final Object argument;

  public TaskRunnable(SequentialRunner target, Runnable argument) {
    this.kind = 8;
    this.target = target;
    this.argument = argument;
  }

  public TaskRunnable(ReferenceQueue target, Set argument) {
    this.kind = 5;
    this.target = target;
    this.argument = argument;
  }

  public TaskRunnable(Callable target, TaskCompletionSource argument) {
    this.kind = 6;
    this.target = target;
    this.argument = argument;
  }

  public TaskRunnable(FirebaseMessaging target, FirebaseInstanceId argument) {
    this.kind = 4;
    this.target = target;
    this.argument = argument;
  }

  public TaskRunnable(DetectorBase target, TaskCompletionSource argument) {
    this.kind = 7;
    this.target = target;
    this.argument = argument;
  }

  public TaskRunnable(Map.Entry target, Event argument) {
    this.kind = 3;
    this.target = target;
    this.argument = argument;
  }

  public TaskRunnable(LazySet target, Provider argument) {
    this.kind = 2;
    this.target = target;
    this.argument = argument;
  }

  public TaskRunnable(JobInfoSchedulerService target, JobParameters argument) {
    this.kind = 0;
    this.target = target;
    this.argument = argument;
  }

  public TaskRunnable(CoroutineDispatcher target, CancellableContinuation argument) {
    this.kind = 9;
    this.target = target;
    this.argument = argument;
  }

  public TaskRunnable(OptionalProvider target, Provider argument) {
    this.kind = 1;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public void run() {
    // Always true; it only serves as the passing value in kind 8's state check.
    boolean state = true;
    switch (kind) {
      case 0: {
        JobInfoSchedulerService service = (JobInfoSchedulerService) target;
        JobParameters parameters = (JobParameters) argument;
        // false tells the job scheduler that the job needs no rescheduling.
        service.jobFinished(parameters, false);
        break;
      }
      case 1: {
        OptionalProvider optionalProvider = (OptionalProvider) target;
        Provider provider = (Provider) argument;
        // A provider can be installed only once: any delegate other than EmptyProvider.INSTANCE
        // means one was already installed.
        if (optionalProvider.delegate != EmptyProvider.INSTANCE) {
          throw new IllegalStateException("provide() can be called only once.");
        } else {
          Deferred.DeferredHandler handler;
          // Taking and clearing the handler and swapping in the delegate happen in one step under
          // the provider's lock.
          synchronized(optionalProvider) {
            handler = optionalProvider.handler;
            optionalProvider.handler = null;
            optionalProvider.delegate = provider;
          }

          // The captured handler is only cast and null-checked here; it is not invoked.
          Objects.requireNonNull((EmptyHandler) handler);
        }
        break;
      }
      case 2: {
        LazySet lazySet = (LazySet) target;
        Provider provider = (Provider) argument;
        Object element = provider;
        synchronized(lazySet) {
          Set set;
          // While values is null, the provider itself is kept in providers for later. Once values
          // exists, the provider is resolved now and its result is added.
          if (lazySet.values == null) {
            set = lazySet.providers;
          } else {
            set = lazySet.values;
            element = provider.get();
          }

          set.add(element);
        }
        break;
      }
      case 3: {
        Event event = (Event) argument;
        ((EventHandler) ((Map.Entry) target).getKey()).handle(event);
        break;
      }
      case 4: {
        FirebaseMessaging messaging = (FirebaseMessaging) target;
        FirebaseInstanceId instanceId = (FirebaseInstanceId) argument;

        // The token is requested only while auto-init is enabled; otherwise this kind does
        // nothing.
        if (messaging.isAutoInitEnabled()) {
          instanceId.getToken();
        }
        break;
      }
      case 5: {
        ReferenceQueue queue = (ReferenceQueue) target;
        Set references = (Set) argument;

        // Loops until the argument set is empty. queue.remove() blocks until a reference is
        // enqueued, and an interrupt just restarts the wait.
        while(!references.isEmpty()) {
          try {
            CleanableReference reference = (CleanableReference) queue.remove();
            // Cleanup runs only when removal from the registry succeeds, so a reference that is no
            // longer registered is skipped.
            if (reference.registry.remove(reference)) {
              reference.clear();
              reference.cleanupAction.run();
            }
          } catch (InterruptedException e) {
            // Ignore.
          }
        }
        break;
      }
      case 6: {
        Callable callable = (Callable) target;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) argument;

        Object result;
        try {
          result = callable.call();
        } catch (MlKitException e) {
          taskCompletionSource.setException(e);
          return;
        } catch (Exception e) {
          taskCompletionSource.setException(new MlKitException("Internal error has " +
                  "occurred when executing ML Kit tasks", 13, e));
          return;
        }

        // Reached only on success, since both failure paths return first.
        taskCompletionSource.setResult(result);
        break;
      }
      case 7: {
        DetectorBase detector = (DetectorBase) target;
        TaskCompletionSource taskCompletionSource1 = (TaskCompletionSource) argument;

        // Example: a refCount of 2 drops to 1, and the task just completes. A refCount of 1 drops
        // to 0, which also runs the locked block and clears initialized. A count below zero fails
        // checkState.
        int value = detector.refCount.decrementAndGet();
        Preconditions.checkState(value >= 0);
        if (value == 0) {
          com.google.mlkit.vision.barcode.internal.a_2 scanner =
              (com.google.mlkit.vision.barcode.internal.a_2) detector;
          synchronized(scanner) {
            scanner.e.zzb();
            com.google.mlkit.vision.barcode.internal.a_2.k = true;
          }

          detector.initialized.set(false);
        }

        // The task completes with null whether or not the count reached zero.
        taskCompletionSource1.setResult(null);
        break;
      }
      case 8: {
        SequentialRunner runner = (SequentialRunner) target;
        Runnable task = (Runnable) argument;

        // getAndSet records this thread and returns the previous one. A non-null previous thread
        // means another task is active, so checkState throws.
        Preconditions.checkState((Thread) runner.activeThread.getAndSet(Thread.currentThread()) != null ?
                false : state);

        try {
          task.run();
        } catch (Throwable e) {
          // On failure the runner is still reset and advanced; errors from that step are swallowed
          // so the task's own throwable propagates.
          try {
            runner.activeThread.set(null);
            runner.runNext();
          } catch (Throwable ignored) {
            // The original failure is rethrown below.
          }

          throw e;
        }

        // Clearing activeThread before runNext lets the next task pass the check above.
        runner.activeThread.set(null);
        runner.runNext();
        break;
      }
      // Kind 9 resumes the continuation with Unit on the current thread instead of dispatching it
      // again through the target dispatcher.
      default: {
        ((CancellableContinuation) argument).resumeUndispatched((CoroutineDispatcher) target, Unit.INSTANCE);
      }
    }
  }
}
