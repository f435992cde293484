/*
 * Keeps an ordered copy of the given locales and answers index, size, equality and text queries
 * from that array alone.
 */
package locale.compat;

import java.util.Arrays;
import java.util.Locale;

/**
 * androidx.core.os.LocaleListCompatWrapper (package-private in core): the locales of a release
 * before API 24, kept in a plain array.
 */
public final class LocaleArrayWrapper implements LocaleListImpl {
    public final Locale[] list;

    public LocaleArrayWrapper(Locale... locales) {
        // The copy keeps later writes to the caller's array out of this list.
        list = locales.clone();
    }

    @Override
    public Object unwrap() {
        return null;
    }

    @Override
    public Locale get(int index) {
        // An index out of range gives null instead of throwing: with two locales, get(2) and
        // get(-1) are both null.
        return (index >= 0 && index < list.length) ? list[index] : null;
    }

    @Override
    public int size() {
        return list.length;
    }

    @Override
    public boolean equals(Object other) {
        // Order counts: [en, fr] and [fr, en] are not equal.
        return other instanceof LocaleArrayWrapper && Arrays.equals(list, ((LocaleArrayWrapper) other).list);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(list);
    }

    @Override
    public String toString() {
        return Arrays.toString(list);
    }
}
