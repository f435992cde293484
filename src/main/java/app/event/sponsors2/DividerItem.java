/*
 * Divider row in the sponsor list, holding an id that serves as its diff identity and a row type
 * that selects its view; equality and hashing cover both fields.
 */
package app.event.sponsors2;

import com.ralrolor.android.ui.event.sponsors.sponsorList.SponsorRowType;

import kotlin.jvm.internal.Intrinsics;

public final class DividerItem extends SponsorListUiState {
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
	public DividerItem(long itemId, SponsorRowType type, int defaults) {
		super(null);
		// Bit 1 replaces the given id with -2, so all default dividers share one id.
		if ((defaults & 1) != 0) {
			itemId = -2L;
		}
		SponsorRowType resolvedType;
		// Only bit 2 supplies a type; without it the null check below throws.
		if ((defaults & 2) != 0) {
			resolvedType = SponsorRowType.DIVIDER;
		} else {
			resolvedType = null;
		}
		Intrinsics.checkNotNullParameter(resolvedType, "type");
		this.itemId = itemId;
		this.type = resolvedType;
	}

	public DividerItem() {
		this(0L, null, 3);
	}

	@Override
	public int hashCode() {
		long id = itemId;
		// For id -2 the folded halves give 1, so the hash is the type's hash plus 31.
		return type.hashCode() + (int) (id ^ id >>> 32) * 31;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		if (!(other instanceof DividerItem)) {
			return false;
		}

		var that = (DividerItem) other;

		return itemId == that.itemId
				   && type == that.type;
	}

	@SuppressWarnings("StringBufferReplaceableByString")
	@Override
	public String toString() {
		return new StringBuilder("Divider(id=").append(itemId).append(", type=").append(type).append(')').toString();
	}
}
