/*
 * Orders sponsors by ascending sortOrder; compareValues avoids the overflow a subtraction could
 * hit.
 */
package app.event.sponsors2;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SponsorSortOrderComparator<T> implements Comparator<SponsorListData> {
	@Override
	public final int compare(SponsorListData a, SponsorListData b) {
		return ComparisonsKt.compareValues(a.sortOrder, b.sortOrder);
	}
}
