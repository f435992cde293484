/*
 * LocaleListImpl backed by a platform LocaleList, forwarding lookup, size, hashing and text to it.
 */
package locale.compat;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper implements LocaleListImpl {
    public final LocaleList list;

    public LocaleListWrapper(LocaleList obj) {
        list = obj;
    }

    @Override
    public Object unwrap() {
        return list;
    }

    @Override
    public boolean equals(Object other) {
        // Casts other to LocaleListImpl and compares the unwrapped objects, so an argument of any
        // other type throws ClassCastException.
        return list.equals(((LocaleListImpl) other).unwrap());
    }

    @Override
    public Locale get(int index) {
        return list.get(index);
    }

    @Override
    public int hashCode() {
        return list.hashCode();
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public String toString() {
        return list.toString();
    }
}
