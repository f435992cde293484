package locale.compat;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

/**
 * Helper for accessing features in {@link LocaleList} objects in a backwards compatible fashion.
 */
public final class LocaleListCompat {
    public static final int flags;

    static {
        flags = 0;
        forLocales();
    }

    public LocaleListImpl impl;

    public LocaleListCompat(LocaleListImpl impl) {
        this.impl = impl;
    }

    /**
     * Return a new LocaleListCompat from the provided Locales.
     */
    public static LocaleListCompat forLocales(Locale... locales) {
        // LocaleList exists only from API 24; older releases keep the locales in a plain array
        // wrapper.
        if (Build.VERSION.SDK_INT >= 24)
          return new LocaleListCompat(new LocaleListWrapper(new LocaleList(locales)));
        else
          return new LocaleListCompat(new LocaleArrayWrapper(locales));
    }

    /**
     * Returns the Locale at the specified index.
     */
    public Locale get(int index) {
        return impl.get(index);
    }

    /**
     * Returns the number of locales in the list.
     */
    public int size() {
        return impl.size();
    }

    @Override
    public boolean equals(Object other) {
        // Equality, hash and text all come from impl, so two compat lists are equal exactly when
        // their wrapped lists are.
        return (other instanceof LocaleListCompat) && impl.equals(((LocaleListCompat) other).impl);
    }

    @Override
    public int hashCode() {
        return impl.hashCode();
    }

    @Override
    public String toString() {
        return impl.toString();
    }
}
