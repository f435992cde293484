package camera.sorting;

import android.media.MediaCodec;

import androidx.camera.core.impl.r_2;
import androidx.camera.core.s_2;
import androidx.camera.core.x_2;

import d0.e_2;

public class CapabilityRanker {
    public final boolean hasQuirk = (d0.a_2.a(e_2.class) != null);

    /**
     * s_2 ranks first (0), MediaCodec and x_2 last (2), and any other class, null included, in
     * between (1).
     */
    public final int rank(r_2 profile) {
        Class<?> uiImpl = profile.h;
        if (uiImpl == MediaCodec.class || uiImpl == x_2.class)
            return 2;
        else if (uiImpl == s_2.class)
            return 0;
        else
            return 1;
    }
}
