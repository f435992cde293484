package work.constraints;

import android.content.Context;

import p2.k_2;

import work.constraints.c_2;

import v2.e_2;
import v2.f_2;
import v2.g_2;
import v2.h_2;

import y2.p_2;

/**
 * Tracks the constraint controllers for a set of {@link p_2}.
 */
public class WorkConstraintsTracker implements v2.c_2.a_2 {

    public static final String TAG = k_2.e("WorkConstraintsTracker");

    public final c_2 mCallback;
    public final v2.c_2[] mConstraintControllers;
    public final Object mLock;

    /**
     * Controllers get the application context, not the passed-in one. All seven controllers share
     * the given task executor and report back through this tracker.
     */
    public WorkConstraintsTracker(
            Context context, b3.a_2 taskExecutor, c_2 callback) {
        context = context.getApplicationContext();
        mCallback = callback;
        mConstraintControllers = new v2.c_2[] {
                new v2.a_2(context, taskExecutor),
                new v2.b_2(context, taskExecutor),
                new h_2(context, taskExecutor),
                new v2.d_2(context, taskExecutor),
                new g_2(context, taskExecutor),
                new f_2(context, taskExecutor),
                new e_2(context, taskExecutor),
        };
        mLock = new Object();
    }

    /**
     * @param workSpecId id of the work spec to check
     * @return {@code true} if no constraint controller currently constrains the work spec.
     */
    public boolean isWorkEligible(String workSpecId) {
        // A work spec is held back by the first controller that has a non-null current value,
        // where c(value) is true and its set a contains the id. A null value never constrains.
        synchronized (mLock) {
            for (v2.c_2 constraint : mConstraintControllers) {
                Object currentValue = constraint.b;
                if (currentValue != null && constraint.c(currentValue) && constraint.a.contains(workSpecId)) {
                    k_2.c().a(TAG, String.format("Work %s constrained by %s", workSpecId, constraint.getClass().getSimpleName()));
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
    public void replaceWorkSpecs(Iterable<p_2> workSpecs) {
        // The callback is detached before the work specs are swapped and reattached afterwards. On
        // reattach, each controller is passed its current value b, so it reports against the new
        // set.
        synchronized (mLock) {
            for (v2.c_2 constraintController : mConstraintControllers) {
                if (constraintController.d != null) {
                    constraintController.d = null;
                    constraintController.e(null, constraintController.b);
                }
            }
            for (v2.c_2 constraint : mConstraintControllers) {
                constraint.d(workSpecs);
            }
            for (v2.c_2 constraint : mConstraintControllers) {
                if (constraint.d != this) {
                    constraint.d = this;
                    constraint.e(this, constraint.b);
                }
            }
        }
    }

    /**
     * Clears the work tracked by every constraint controller.
     */
    public void reset() {
        // Only controllers with a non-empty set are cleared and passed to c.b. Empty ones are left
        // untouched.
        synchronized (mLock) {
            for (v2.c_2 constraint : mConstraintControllers) {
                if (!constraint.a.isEmpty()) {
                    constraint.a.clear();
                    constraint.c.b(constraint);
                }
            }
        }
    }
}
