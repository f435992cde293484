/*
 * Spreads a set of work specs across seven constraint controllers and reports which specs become
 * runnable or blocked. A spec is eligible only when none of the controllers constrains it.
 * replaceWorkSpecs installs specs and attaches this tracker as the controllers' callback, and
 * reset clears them. Controller updates arrive through onConstraintMet and onConstraintNotMet and
 * are forwarded to mCallback. All methods hold mLock.
 */
package work.constraints;

import android.content.Context;

import androidx.work.Logger;

import androidx.work.impl.constraints.WorkConstraintsCallback;

import androidx.work.impl.constraints.controllers.BatteryChargingController;
import androidx.work.impl.constraints.controllers.BatteryNotLowController;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.controllers.NetworkConnectedController;
import androidx.work.impl.constraints.controllers.NetworkMeteredController;
import androidx.work.impl.constraints.controllers.NetworkNotRoamingController;
import androidx.work.impl.constraints.controllers.NetworkUnmeteredController;
import androidx.work.impl.constraints.controllers.StorageNotLowController;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the constraint controllers for a set of {@link p_2}.
 */
public class WorkConstraintsTracker implements ConstraintController.OnConstraintUpdatedCallback {

    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

    /**
     * May be null, in which case controller updates are dropped.
     */
    public final WorkConstraintsCallback mCallback;
    public final ConstraintController<?>[] mConstraintControllers;
    public final Object mLock;

    public WorkConstraintsTracker(
            Context context, TaskExecutor taskExecutor, WorkConstraintsCallback callback) {
        // Controllers receive the application context, not the context passed in.
        context = context.getApplicationContext();
        mCallback = callback;
        // Array order decides which controller is named in the log when several constrain the same
        // spec.
        mConstraintControllers = new ConstraintController<?>[] {
                new BatteryChargingController(context, taskExecutor),
                new BatteryNotLowController(context, taskExecutor),
                new StorageNotLowController(context, taskExecutor),
                new NetworkConnectedController(context, taskExecutor),
                new NetworkUnmeteredController(context, taskExecutor),
                new NetworkNotRoamingController(context, taskExecutor),
                new NetworkMeteredController(context, taskExecutor),
        };
        mLock = new Object();
    }

    /**
     * @param workSpecId id of the work spec to check
     * @return {@code true} if no constraint controller currently constrains the work spec.
     */
    public boolean isWorkEligible(String workSpecId) {
        // Stops at the first controller that constrains the id, so only that one is logged.
        synchronized (mLock) {
            for (ConstraintController<?> constraint : mConstraintControllers) {
                if (constraint.isWorkSpecConstrained(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Work %s constrained by %s", workSpecId, constraint.getClass().getSimpleName()));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Replaces the tracked {@link p_2} in every constraint controller.
     *
     * @param workSpecs Iterable of {@link p_2}
     */
    public void replaceWorkSpecs(Iterable<WorkSpec> workSpecs) {
        synchronized (mLock) {
            for (ConstraintController<?> constraintController : mConstraintControllers) {
                // Callbacks are detached for the whole swap, so no controller can report to this
                // tracker until every controller holds the new specs.
                constraintController.setCallback(null);
            }
            for (ConstraintController<?> constraint : mConstraintControllers) {
                constraint.replace(workSpecs);
            }
            for (ConstraintController<?> constraint : mConstraintControllers) {
                constraint.setCallback(this);
            }
        }
    }

    /**
     * Clears the work tracked by every constraint controller.
     */
    public void reset() {
        synchronized (mLock) {
            for (ConstraintController<?> constraint : mConstraintControllers) {
                constraint.reset();
            }
        }
    }

    /**
     * Passes on the ids whose every constraint is now met.
     */
    @Override
    public void onConstraintMet(List<String> workSpecIds) {
        // isWorkEligible takes mLock again inside this block; Java monitors are reentrant, so this
        // does not deadlock. Example: ids ["a","b"] with "b" still blocked by the network
        // controller forward only ["a"]. An empty result is still forwarded.
        synchronized (mLock) {
            List<String> eligible = new ArrayList<>();
            for (String workSpecId : workSpecIds) {
                if (isWorkEligible(workSpecId)) {
                    eligible.add(workSpecId);
                }
            }
            if (mCallback != null) {
                mCallback.onAllConstraintsMet(eligible);
            }
        }
    }

    @Override
    public void onConstraintNotMet(List<String> workSpecIds) {
        synchronized (mLock) {
            if (mCallback != null) {
                // Ids are forwarded unfiltered, since one unmet constraint is enough to block a
                // spec.
                mCallback.onAllConstraintsNotMet(workSpecIds);
            }
        }
    }
}
