/*
 * Holds one user's leaderboard entry: a numeric id, a name, an optional picture URL, job title and
 * company, and points. Equality and hash compare all six fields, which is how OverallDiffCallback
 * detects content changes in DataItem rows.
 */
package app.leaderboard.overall;

import kotlin.jvm.internal.Intrinsics;

public final class OverallListData {

    public final int znid;

    public final String name;

    public final String imageUrl;

    public final String title;

    public final String company;

    /**
     * Drives both the descending sort and the trophy, since only the first entry after sorting
     * receives it.
     */
    public final int points;

    public OverallListData(int znid, String name, String imageUrl, String title, String company, int points) {
        // Only name is checked. imageUrl, title and company may be null, and the adapter handles
        // each null case when binding.
        Intrinsics.checkNotNullParameter(name, "name");
        this.znid = znid;
        this.name = name;
        this.imageUrl = imageUrl;
        this.title = title;
        this.company = company;
        this.points = points;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OverallListData)) {
            return false;
        }
        OverallListData overallListData = (OverallListData) obj;
        if (this.znid != overallListData.znid) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, overallListData.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, overallListData.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, overallListData.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.company, overallListData.company)) {
            return false;
        }
        return this.points == overallListData.points;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with factor 31, and each null string counts as 0,
        // so equal objects always hash alike.
        int nameHash = ((this.znid * 31) + this.name.hashCode()) * 31;
        String imageUrl = this.imageUrl;
        int imageUrlHash = (nameHash + (imageUrl == null ? 0 : imageUrl.hashCode())) * 31;
        String title = this.title;
        int titleHash = (imageUrlHash + (title == null ? 0 : title.hashCode())) * 31;
        String company = this.company;
        return ((titleHash + (company != null ? company.hashCode() : 0)) * 31) + this.points;
    }

    @Override
    public String toString() {
        int znid = this.znid;
        String name = this.name;
        String imageUrl = this.imageUrl;
        String title = this.title;
        String company = this.company;
        int points = this.points;
        StringBuilder builder = new StringBuilder().append("OverallListData(znid=").append(znid).append(", name=").append(name).append(", imageUrl=").append(imageUrl).append(", title=").append(title).append(", company=").append(company).append(", points=");
        builder.append(points);
        return builder.append(')').toString();
    }
}
