/*
 * Holds one layout resource identifier in a single-element int array.
 */
package app.layout;

public final class LayoutIds {
    public static final int[] layoutIds = new int[]{2130903926};
}
