/*
 * Header row naming a sponsor level; its diff id comes from the level name's hash, so headers for
 * the same level keep one identity across list rebuilds.
 */
package app.event.sponsors2;

import com.ralrolor.android.ui.event.sponsors.sponsorList.SponsorRowType;

import kotlin.jvm.internal.Intrinsics;

public final class LevelItem extends SponsorListUiState {
	public final String levelName;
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
	public LevelItem(String levelName, SponsorRowType type, int defaults) {
		super(null);
		SponsorRowType resolvedType;
		// Only bit 2 supplies the LEVEL type; the adapter passes 2, and without it the null check
		// below throws.
		if ((defaults & 2) != 0) {
			resolvedType = SponsorRowType.LEVEL;
		} else {
			resolvedType = null;
		}
		Intrinsics.checkNotNullParameter(levelName, "data");
		Intrinsics.checkNotNullParameter(resolvedType, "type");
		this.levelName = levelName;
		this.type = resolvedType;
		// The int hash is widened to long, so the id can be negative; equality does not compare it
		// because it follows from the name.
		this.itemId = levelName.hashCode();
	}

	@Override
	public int hashCode() {
		int levelHash = levelName.hashCode() * 31;
		return type.hashCode() + levelHash;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		if (!(other instanceof LevelItem)) {
			return false;
		}

		var that = (LevelItem) other;

		return Intrinsics.areEqual(levelName, that.levelName)
				   && type == that.type;
	}

	@SuppressWarnings("StringBufferReplaceableByString")
	@Override
	public String toString() {
		return new StringBuilder("Level(data=").append(levelName).append(", type=").append(type).append(')').toString();
	}
}
