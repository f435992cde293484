// Stand-in for the state of ML Kit's sdkinternal.ModelResource (com.google.mlkit:common, where
// these fields are private): how many users pin the detector, and whether it is loaded.
package common;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class DetectorBase {
    public final AtomicInteger refCount = new AtomicInteger();
    public final AtomicBoolean initialized = new AtomicBoolean();
}
