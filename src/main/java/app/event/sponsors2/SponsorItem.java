/*
 * Row wrapping one sponsor's data; its diff id is the sponsor's znid, and equality covers the full
 * data plus row type, so an edited sponsor keeps its identity but counts as changed content.
 */
package app.event.sponsors2;

import com.ralrolor.android.ui.event.sponsors.sponsorList.SponsorRowType;

import kotlin.jvm.internal.Intrinsics;

public final class SponsorItem extends SponsorListUiState {
	public final SponsorListData data;
	public final SponsorRowType type;
	public final long itemId;

	@Override
	public long getTtl() {
		return itemId;
	}

	@Override
	public SponsorRowType getState() {
		return type;
	}

	// Bit 2 of defaults selects the default type.
	public SponsorItem(SponsorListData data, SponsorRowType type, int defaults) {
		super(null);
		SponsorRowType resolvedType;
		// Only bit 2 supplies the ITEM type; the adapter passes 2, and without it the null check
		// below throws.
		if ((defaults & 2) != 0) {
			resolvedType = SponsorRowType.ITEM;
		} else {
			resolvedType = null;
		}
		Intrinsics.checkNotNullParameter(resolvedType, "type");
		this.data = data;
		this.type = resolvedType;
		// A null data argument fails here when znid is read; the int znid widens to long.
		this.itemId = data.znid;
	}

	@Override
	public int hashCode() {
		int dataHash = data.hashCode() * 31;
		return type.hashCode() + dataHash;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		if (!(other instanceof SponsorItem)) {
			return false;
		}

		var that = (SponsorItem) other;

		return Intrinsics.areEqual(data, that.data)
				   && type == that.type;
	}

	@SuppressWarnings("StringBufferReplaceableByString")
	@Override
	public String toString() {
		return new StringBuilder("Item(data=").append(data).append(", type=").append(type).append(')').toString();
	}
}
