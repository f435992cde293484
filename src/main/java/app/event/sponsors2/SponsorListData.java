/*
 * Immutable value describing one sponsor for the list: id, level name, display name, optional
 * image URL and booth, and a sort key. Equality and hashing cover all six fields, so the adapter's
 * diffing treats any field change as new content.
 */
package app.event.sponsors2;

import kotlin.jvm.internal.Intrinsics;

public final class SponsorListData {
	public final int znid;
	public final String level;
	public final String name;
	public final String imageUrl;
	public final String booth;
	public final int sortOrder;

	/**
	 * level and name must be non-null; imageUrl and booth may be null, which the adapter handles
	 * by clearing the image and hiding the booth.
	 */
	public SponsorListData(int znid, String level, String name, String imageUrl, String booth, int sortOrder) {
		Intrinsics.checkNotNullParameter(level, "level");
		Intrinsics.checkNotNullParameter(name, "name");
		this.znid = znid;
		this.level = level;
		this.name = name;
		this.imageUrl = imageUrl;
		this.booth = booth;
		this.sortOrder = sortOrder;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		if (!(other instanceof SponsorListData)) {
			return false;
		}

		var otherSpeaker = (SponsorListData) other;

		return znid == otherSpeaker.znid
				   && Intrinsics.areEqual(level, otherSpeaker.level)
				   && Intrinsics.areEqual(name, otherSpeaker.name)
				   && Intrinsics.areEqual(imageUrl, otherSpeaker.imageUrl)
				   && Intrinsics.areEqual(booth, otherSpeaker.booth)
				   && sortOrder == otherSpeaker.sortOrder;
	}

	@Override
	public int hashCode() {
		// Folds each field in with multiplier 31, counting a null imageUrl or booth as 0.
		return 31 * (31 * (31 * (31 * (31 * znid + level.hashCode()) + name.hashCode()) + (imageUrl != null ? imageUrl.hashCode() : 0)) + (booth != null ? booth.hashCode() : 0)) + sortOrder;
	}

	@Override
	public String toString() {
		return new StringBuilder("SponsorListData(znid=").append(znid).append(", level=").append(level).append(", name=").append(name).append(", imageUrl=").append(imageUrl).append(", booth=").append(booth).append(", sortOrder=").append(sortOrder).append(')').toString();
	}
}
