/*
 * Checks whether a Bundle holds a key, after first setting the bundle's class loader to the given
 * class's loader.
 */
package app.activation;

import android.os.Bundle;

public final class BundleHelper {
    public static final boolean containsArg(Bundle bundle, String paramName, Class<?> cls, String key) {
        bundle.setClassLoader(cls.getClassLoader());
        return bundle.containsKey(key);
    }
}
