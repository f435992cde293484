package locale.compat;

import java.util.Locale;

/**
 * Interface defining common method signatures for LocaleList.
 */
public interface LocaleListImpl {
    /**
     * Returns the wrapped list object; wrapper equality compares these values.
     */
    Object unwrap();

    Locale get(int index);

    int size();
}
