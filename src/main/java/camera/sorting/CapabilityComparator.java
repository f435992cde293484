/*
 * Orders DeferrableSurface objects by their CapabilityRanker rank, lowest first, so preview
 * surfaces come first and video surfaces last.
 */
package camera.sorting;

import androidx.camera.core.impl.DeferrableSurface;

import java.util.Comparator;

public final class CapabilityComparator implements Comparator {
    public final CapabilityRanker ranker;

    public CapabilityComparator(CapabilityRanker ranker) {
        this.ranker = ranker;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Ranks lie between 0 and 2, so the difference stays within -2..2.
        return ranker.rank((DeferrableSurface) obj) - ranker.rank((DeferrableSurface) obj2);
    }
}
