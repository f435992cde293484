/*
 * Builds a LocaleListCompat from a Configuration: on API 24 and above it wraps the full locale
 * list, and below that only config.locale.
 */
package locale.compat;

import android.content.res.Configuration;
import android.os.Build;

public final class ConfigurationLocales {
    public static LocaleListCompat fromConfiguration(Configuration config) {
        if (Build.VERSION.SDK_INT >= 24)
          return new LocaleListCompat(new LocaleListWrapper(config.getLocales()));
        else
          return LocaleListCompat.forLocales(config.locale);
    }
}
