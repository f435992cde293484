/*
 * Exposes a single static final array of twelve fixed int values.
 */
package res.theme;

public final class ThemeAttrs {
    public static final int[] themeAttrs = {16842948, 16842987, 16842993, 2130903433, 2130903434, 2130903435, 2130903436,
            2130903437, 2130903568, 2130903829, 2130903883, 2130903894};
}
