/*
 * Blank spacer row with an id used as its diff identity and a row type that selects its view;
 * equality and hashing cover both fields.
 */
package app.event.sponsors2;

import com.ralrolor.android.ui.event.sponsors.sponsorList.SponsorRowType;

import kotlin.jvm.internal.Intrinsics;

public final class SpaceItem extends SponsorListUiState {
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
	public SpaceItem(long itemId, SponsorRowType type, int defaults) {
		super(null);
		// Bit 1 replaces the given id with -1, so all default spacers share one id.
		if ((defaults & 1) != 0) {
			itemId = -1L;
		}
		SponsorRowType resolvedType;
		// Only bit 2 supplies the SPACE type; without it the null check below throws.
		if ((defaults & 2) != 0) {
			resolvedType = SponsorRowType.SPACE;
		} else {
			resolvedType = null;
		}
		Intrinsics.checkNotNullParameter(resolvedType, "type");
		this.itemId = itemId;
		this.type = resolvedType;
	}

	public SpaceItem() {
		this(0L, null, 3);
	}

	@Override
	public int hashCode() {
		long id = itemId;
		// For id -1 the two halves cancel to 0, so the hash equals the type's hash.
		return type.hashCode() + (int) (id ^ id >>> 32) * 31;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		if (!(other instanceof SpaceItem)) {
			return false;
		}

		var that = (SpaceItem) other;

		return itemId == that.itemId
				   && type == that.type;
	}

	@SuppressWarnings("StringBufferReplaceableByString")
	@Override
	public String toString() {
		return new StringBuilder("Space(id=").append(itemId).append(", type=").append(type).append(')').toString();
	}
}
