/*
 * Immutable holder for the home screen's profile image URL and its about text as HTML. Equality
 * compares both fields, and either field may be null.
 */
package home;

public final class HomeData {

    public final String profileImageUrl;

    public final String aboutHtml;

    public HomeData(final String profileImageUrl, final String aboutHtml) {
        this.profileImageUrl = profileImageUrl;
        this.aboutHtml = aboutHtml;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HomeData)) {
            return false;
        }
        final HomeData that = (HomeData) o;
        // A null field equals only a null field in the other object, so two nulls count as equal.
        if (profileImageUrl != null ? !profileImageUrl.equals(that.profileImageUrl) : that.profileImageUrl != null) {
            return false;
        }
        if (aboutHtml != null ? !aboutHtml.equals(that.aboutHtml) : that.aboutHtml != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null field contributes 0, which keeps the hash consistent with equals. For example, an
        // instance with both fields null hashes to 31 * 0 + 0 = 0.
        int result = profileImageUrl != null ? profileImageUrl.hashCode() : 0;
        result = 31 * result + (aboutHtml != null ? aboutHtml.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("HomeData")
                .append("(profileImageUrl=")
                .append(profileImageUrl)
                .append(", aboutHtml=")
                .append(aboutHtml)
                .append(")")
                .toString();
    }
}
