/*
 * Gives each camera surface a sort rank based on its container class: preview 0, MediaCodec or
 * VideoCapture 2, anything else 1.
 */
package camera.sorting;

import android.media.MediaCodec;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.Preview;
import androidx.camera.core.VideoCapture;

import androidx.camera.core.internal.compat.quirk.DeviceQuirks;
import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

public class CapabilityRanker {
    public final boolean hasQuirk = (DeviceQuirks.get(SurfaceOrderQuirk.class) != null);

    public final int rank(DeferrableSurface surface) {
        Class<?> containerClass = surface.getContainerClass();
        // For example, a MediaCodec-backed surface ranks 2, placing it after a preview at 0 and an
        // image-capture surface at 1.
        if (containerClass == MediaCodec.class || containerClass == VideoCapture.class)
            return 2;
        else if (containerClass == Preview.class)
            return 0;
        else
            return 1;
    }
}
