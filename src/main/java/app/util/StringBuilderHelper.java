package app.util;

/** toString step of the models: appends the value and the closing char. */
public final class StringBuilderHelper {
    public static String appendAndBuild(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
