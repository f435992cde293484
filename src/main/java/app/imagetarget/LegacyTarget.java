/*
 * Deprecated target base whose onDestroy does nothing; subclasses supply the rest.
 */
package app.imagetarget;

@Deprecated
public abstract class LegacyTarget<Z> implements Target<Z> {
    @Override
    public void onDestroy() {
        // Do nothing.
    }

}
