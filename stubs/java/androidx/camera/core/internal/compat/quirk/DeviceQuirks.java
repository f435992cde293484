// Stand-in for CameraX's DeviceQuirks (camera-core, see androidx.camera.core.impl.
// DeferrableSurface): the workarounds the running device needs. This stand-in runs on no camera
// device, so it needs none.
package androidx.camera.core.internal.compat.quirk;

public final class DeviceQuirks {

    /**
     * Returns the device's quirk of the given class, or null when the device does not have it.
     */
    public static <T> T get(Class<T> quirkClass) {
        return null;
    }
}
