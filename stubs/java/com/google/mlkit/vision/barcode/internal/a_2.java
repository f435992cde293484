// Stand-in for ML Kit barcode-scanning's scanner task (an internal class, named here as the first
// commit names it): the detector resource whose native scanner is released with the last user.
// Only the members app.transport.TaskRunnable uses.
package com.google.mlkit.vision.barcode.internal;

import common.DetectorBase;

public class a_2 extends DetectorBase {
    /** Set once a scanner has been released. */
    public static boolean k;

    public final Scanner e;

    public a_2(Scanner e) {
        this.e = e;
    }

    /** The native scanner; zzb releases it. */
    public interface Scanner {
        void zzb();
    }
}
