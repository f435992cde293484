/*
 * Appends a value and an end character to the caller's builder and returns the builder's whole
 * text; the builder keeps what was added. appendWithSuffix and appendAndClose forward unchanged.
 */
package app.util;

/**
 * One shared outline, called under several names: appends the value and the closing char and
 * returns the built string.
 */
public final class StringBuilderHelper {
    public static String appendAndBuild(StringBuilder builder, Object value, char end) {
        // With builder "a=", value 5 and end ';', the result is "a=5;". A null value appends
        // "null".
        return builder.append(value).append(end).toString();
    }

    public static String appendWithSuffix(StringBuilder builder, Object value, char end) {
        return appendAndBuild(builder, value, end);
    }

    public static String appendAndClose(StringBuilder builder, Object value, char end) {
        return appendAndBuild(builder, value, end);
    }
}
