/*
 * Placeholder row shown when there are no sponsors, carrying an id used as its diff identity and a
 * row type that selects its view; equality and hashing cover both.
 */
package app.event.sponsors2;

import com.ralrolor.android.ui.event.sponsors.sponsorList.SponsorRowType;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyItem extends SponsorListUiState {
	public final long itemId;
	public final SponsorRowType type;

	@Override
	public SponsorRowType getState() {
		return type;
	}

	@Override
	public long getTtl() {
		return itemId;
	}

	// Bit 1 of defaults selects the default id, bit 2 the default type.
	public EmptyItem(long itemId, SponsorRowType type, int defaults) {
		super(null);
		// Bit 1 replaces the given id with -3, shared by every default empty row.
		if ((defaults & 1) != 0) {
			itemId = -3L;
		}
		SponsorRowType resolvedType;
		// Only bit 2 supplies the EMPTY type; without it the null check below throws.
		if ((defaults & 2) != 0) {
			resolvedType = SponsorRowType.EMPTY;
		} else {
			resolvedType = null;
		}
		Intrinsics.checkNotNullParameter(resolvedType, "type");
		this.itemId = itemId;
		this.type = resolvedType;
	}

	public EmptyItem() {
		this(0L, null, 3);
	}

	@Override
	public int hashCode() {
		long id = itemId;
		// For id -3 the folded halves give 2, so the hash is the type's hash plus 62.
		return type.hashCode() + (int) (id ^ id >>> 32) * 31;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		if (!(other instanceof EmptyItem)) {
			return false;
		}

		var that = (EmptyItem) other;

		return itemId == that.itemId
				   && type == that.type;
	}

	@SuppressWarnings("StringBufferReplaceableByString")
	@Override
	public String toString() {
		return new StringBuilder("Empty(id=").append(itemId).append(", type=").append(type).append(')').toString();
	}
}
